package ie.pribevel.spl.proplogic;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Set Of Formulas</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.SetOfFormulas#getFormulas <em>Formulas</em>}</li>
 *   <li>{@link ie.pribevel.spl.proplogic.SetOfFormulas#getDescription <em>Description</em>}</li>
 *   <li>{@link ie.pribevel.spl.proplogic.SetOfFormulas#getVariables <em>Variables</em>}</li>
 * </ul>
 *
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getSetOfFormulas()
 * @model
 * @generated
 */
public interface SetOfFormulas extends NamedElement {
	/**
	 * Returns the value of the '<em><b>Formulas</b></em>' containment reference list.
	 * The list contents are of type {@link ie.pribevel.spl.proplogic.Formula}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Formulas</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Formulas</em>' containment reference list.
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getSetOfFormulas_Formulas()
	 * @model containment="true"
	 * @generated
	 */
	EList<Formula> getFormulas();

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getSetOfFormulas_Description()
	 * @model
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link ie.pribevel.spl.proplogic.SetOfFormulas#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Variables</b></em>' containment reference list.
	 * The list contents are of type {@link ie.pribevel.spl.proplogic.Variable}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Variables</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variables</em>' containment reference list.
	 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getSetOfFormulas_Variables()
	 * @model containment="true"
	 * @generated
	 */
	EList<Variable> getVariables();

} // SetOfFormulas
