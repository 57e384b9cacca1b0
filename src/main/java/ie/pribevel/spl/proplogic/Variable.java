package ie.pribevel.spl.proplogic;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.Variable#getVariableAccess <em>Variable Access</em>}</li>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getVariable()
 * @model
 * @generated
 */
public interface Variable extends NamedElement {
	/**
	 * Returns the value of the '<em><b>Variable Access</b></em>' reference list.
	 * The list contents are of type {@link ie.pribevel.spl.proplogic.VariableAccess}.
	 * It is bidirectional and its opposite is '{@link ie.pribevel.spl.proplogic.VariableAccess#getVariable <em>Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Variable Access</em>' reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable Access</em>' reference list.
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getVariable_VariableAccess()
	 * @see ie.pribevel.spl.proplogic.VariableAccess#getVariable
	 * @model opposite="variable"
	 * @generated
	 */
	EList<VariableAccess> getVariableAccess();

} // Variable
