package ie.pribevel.spl.proplogic;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Binary Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.BinaryOperator#getBinaryOperands <em>Binary Operands</em>}</li>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getBinaryOperator()
 * @model
 * @generated
 */
public interface BinaryOperator extends Formula {
	/**
	 * Returns the value of the '<em><b>Binary Operands</b></em>' containment reference list.
	 * The list contents are of type {@link ie.pribevel.spl.proplogic.Formula}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Binary Operands</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Binary Operands</em>' containment reference list.
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getBinaryOperator_BinaryOperands()
	 * @model containment="true"
	 * @generated
	 */
	EList<Formula> getBinaryOperands();

} // BinaryOperator
