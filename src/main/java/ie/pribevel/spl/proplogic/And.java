package ie.pribevel.spl.proplogic;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>And</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getAnd()
 * @model
 * @generated
 */
public interface And extends NAryOperator {
} // And
