package ie.pribevel.spl.proplogic;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Implies</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getImplies()
 * @model
 * @generated
 */
public interface Implies extends BinaryOperator {
} // Implies
