package ie.pribevel.spl.proplogic;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Or</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getOr()
 * @model
 * @generated
 */
public interface Or extends NAryOperator {
} // Or
