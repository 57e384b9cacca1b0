package ie.pribevel.spl.proplogic;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>NAry Operator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.NAryOperator#getNAryOperands <em>NAry Operands</em>}</li>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getNAryOperator()
 * @model
 * @generated
 */
public interface NAryOperator extends Formula {
	/**
	 * Returns the value of the '<em><b>NAry Operands</b></em>' containment reference list.
	 * The list contents are of type {@link ie.pribevel.spl.proplogic.Formula}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>NAry Operands</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>NAry Operands</em>' containment reference list.
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getNAryOperator_NAryOperands()
	 * @model containment="true"
	 * @generated
	 */
	EList<Formula> getNAryOperands();

} // NAryOperator
