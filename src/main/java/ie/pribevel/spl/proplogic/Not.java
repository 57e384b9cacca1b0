package ie.pribevel.spl.proplogic;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Not</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getNot()
 * @model
 * @generated
 */
public interface Not extends UnaryOperator {
} // Not
