package ie.pribevel.spl.proplogic;

/**
 * A representation of the model object '<em><b>Variable Access</b></em>'.
 * 
 * <p>The following features are supported:
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.VariableAccess#getVariable <em>Variable</em>}</li>
 * </ul>
 * </p>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getVariableAccess()
 * @model
 * @generated
 */
public interface VariableAccess extends Formula {
	/**
	 * Returns the value of the '<em><b>Variable</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ie.pribevel.spl.proplogic.Variable#getVariableAccess <em>Variable Access</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Variable</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable</em>' reference.
	 * @see #setVariable(Variable)
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getVariableAccess_Variable()
	 * @see ie.pribevel.spl.proplogic.Variable#getVariableAccess
	 * @model opposite="variableAccess"
	 * @generated
	 */
	Variable getVariable();

	/**
	 * Sets the value of the '{@link ie.pribevel.spl.proplogic.VariableAccess#getVariable <em>Variable</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Variable</em>' reference.
	 * @see #getVariable()
	 * @generated
	 */
	void setVariable(Variable value);

} // VariableAccess
