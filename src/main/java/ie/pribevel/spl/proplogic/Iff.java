package ie.pribevel.spl.proplogic;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iff</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getIff()
 * @model
 * @generated
 */
public interface Iff extends BinaryOperator {
} // Iff
