package ie.pribevel.spl.proplogic;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Unary Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.UnaryOperator#getUnaryOperands <em>Unary Operands</em>}</li>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getUnaryOperator()
 * @model
 * @generated
 */
public interface UnaryOperator extends Formula {
	/**
	 * Returns the value of the '<em><b>Unary Operands</b></em>' containment reference list.
	 * The list contents are of type {@link ie.pribevel.spl.proplogic.Formula}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Unary Operands</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Unary Operands</em>' containment reference list.
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getUnaryOperator_UnaryOperands()
	 * @model containment="true"
	 * @generated
	 */
	EList<Formula> getUnaryOperands();

} // UnaryOperator
