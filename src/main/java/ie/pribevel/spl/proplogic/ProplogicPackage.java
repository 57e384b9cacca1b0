package ie.pribevel.spl.proplogic;

import ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see ie.pribevel.spl.proplogic.ProplogicFactory
 * @model kind="package"
 * @generated
 */
public interface ProplogicPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "proplogic";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://pribevel.ie/spl/proplogic.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "proplogic";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ProplogicPackage eINSTANCE = ProplogicPackageImpl.init();

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.NamedElementImpl <em>Named Element</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.NamedElementImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getNamedElement()
	 * @generated
	 */
	int NAMED_ELEMENT = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT__NAME = 0;

	/**
	 * The number of structural features of the '<em>Named Element</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NAMED_ELEMENT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.SetOfFormulasImpl <em>Set Of Formulas</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.SetOfFormulasImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getSetOfFormulas()
	 * @generated
	 */
	int SET_OF_FORMULAS = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SET_OF_FORMULAS__NAME = NAMED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Formulas</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SET_OF_FORMULAS__FORMULAS = NAMED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SET_OF_FORMULAS__DESCRIPTION = NAMED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Variables</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SET_OF_FORMULAS__VARIABLES = NAMED_ELEMENT_FEATURE_COUNT + 2;

	/**
	 * The number of structural features of the '<em>Set Of Formulas</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SET_OF_FORMULAS_FEATURE_COUNT = NAMED_ELEMENT_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.FormulaImpl <em>Formula</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.FormulaImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getFormula()
	 * @generated
	 */
	int FORMULA = 2;

	/**
	 * The number of structural features of the '<em>Formula</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FORMULA_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.VariableImpl <em>Variable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.VariableImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getVariable()
	 * @generated
	 */
	int VARIABLE = 3;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__NAME = NAMED_ELEMENT__NAME;

	/**
	 * The feature id for the '<em><b>Variable Access</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE__VARIABLE_ACCESS = NAMED_ELEMENT_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Variable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_FEATURE_COUNT = NAMED_ELEMENT_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.VariableAccessImpl <em>Variable Access</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.VariableAccessImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getVariableAccess()
	 * @generated
	 */
	int VARIABLE_ACCESS = 4;

	/**
	 * The feature id for the '<em><b>Variable</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_ACCESS__VARIABLE = FORMULA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Variable Access</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int VARIABLE_ACCESS_FEATURE_COUNT = FORMULA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.UnaryOperatorImpl <em>Unary Operator</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.UnaryOperatorImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getUnaryOperator()
	 * @generated
	 */
	int UNARY_OPERATOR = 5;

	/**
	 * The feature id for the '<em><b>Unary Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNARY_OPERATOR__UNARY_OPERANDS = FORMULA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Unary Operator</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int UNARY_OPERATOR_FEATURE_COUNT = FORMULA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.BinaryOperatorImpl <em>Binary Operator</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.BinaryOperatorImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getBinaryOperator()
	 * @generated
	 */
	int BINARY_OPERATOR = 6;

	/**
	 * The feature id for the '<em><b>Binary Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BINARY_OPERATOR__BINARY_OPERANDS = FORMULA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Binary Operator</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BINARY_OPERATOR_FEATURE_COUNT = FORMULA_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.NotImpl <em>Not</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.NotImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getNot()
	 * @generated
	 */
	int NOT = 7;

	/**
	 * The feature id for the '<em><b>Unary Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NOT__UNARY_OPERANDS = UNARY_OPERATOR__UNARY_OPERANDS;

	/**
	 * The number of structural features of the '<em>Not</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NOT_FEATURE_COUNT = UNARY_OPERATOR_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.AndImpl <em>And</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.AndImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getAnd()
	 * @generated
	 */
	int AND = 8;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.NAryOperatorImpl <em>NAry Operator</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.NAryOperatorImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getNAryOperator()
	 * @generated
	 */
	int NARY_OPERATOR = 9;

	/**
	 * The feature id for the '<em><b>NAry Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NARY_OPERATOR__NARY_OPERANDS = FORMULA_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>NAry Operator</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NARY_OPERATOR_FEATURE_COUNT = FORMULA_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>NAry Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AND__NARY_OPERANDS = NARY_OPERATOR__NARY_OPERANDS;

	/**
	 * The number of structural features of the '<em>And</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int AND_FEATURE_COUNT = NARY_OPERATOR_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.IffImpl <em>Iff</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.IffImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getIff()
	 * @generated
	 */
	int IFF = 10;

	/**
	 * The feature id for the '<em><b>Binary Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IFF__BINARY_OPERANDS = BINARY_OPERATOR__BINARY_OPERANDS;

	/**
	 * The number of structural features of the '<em>Iff</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IFF_FEATURE_COUNT = BINARY_OPERATOR_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.ImpliesImpl <em>Implies</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.ImpliesImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getImplies()
	 * @generated
	 */
	int IMPLIES = 11;

	/**
	 * The feature id for the '<em><b>Binary Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IMPLIES__BINARY_OPERANDS = BINARY_OPERATOR__BINARY_OPERANDS;

	/**
	 * The number of structural features of the '<em>Implies</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IMPLIES_FEATURE_COUNT = BINARY_OPERATOR_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link ie.pribevel.spl.proplogic.impl.OrImpl <em>Or</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ie.pribevel.spl.proplogic.impl.OrImpl
	 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getOr()
	 * @generated
	 */
	int OR = 12;

	/**
	 * The feature id for the '<em><b>NAry Operands</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OR__NARY_OPERANDS = NARY_OPERATOR__NARY_OPERANDS;

	/**
	 * The number of structural features of the '<em>Or</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OR_FEATURE_COUNT = NARY_OPERATOR_FEATURE_COUNT + 0;


	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.SetOfFormulas <em>Set Of Formulas</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Set Of Formulas</em>'.
	 * @see ie.pribevel.spl.proplogic.SetOfFormulas
	 * @generated
	 */
	EClass getSetOfFormulas();

	/**
	 * Returns the meta object for the containment reference list '{@link ie.pribevel.spl.proplogic.SetOfFormulas#getFormulas <em>Formulas</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Formulas</em>'.
	 * @see ie.pribevel.spl.proplogic.SetOfFormulas#getFormulas()
	 * @see #getSetOfFormulas()
	 * @generated
	 */
	EReference getSetOfFormulas_Formulas();

	/**
	 * Returns the meta object for the attribute '{@link ie.pribevel.spl.proplogic.SetOfFormulas#getDescription <em>Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see ie.pribevel.spl.proplogic.SetOfFormulas#getDescription()
	 * @see #getSetOfFormulas()
	 * @generated
	 */
	EAttribute getSetOfFormulas_Description();

	/**
	 * Returns the meta object for the containment reference list '{@link ie.pribevel.spl.proplogic.SetOfFormulas#getVariables <em>Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Variables</em>'.
	 * @see ie.pribevel.spl.proplogic.SetOfFormulas#getVariables()
	 * @see #getSetOfFormulas()
	 * @generated
	 */
	EReference getSetOfFormulas_Variables();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.NamedElement <em>Named Element</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Named Element</em>'.
	 * @see ie.pribevel.spl.proplogic.NamedElement
	 * @generated
	 */
	EClass getNamedElement();

	/**
	 * Returns the meta object for the attribute '{@link ie.pribevel.spl.proplogic.NamedElement#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see ie.pribevel.spl.proplogic.NamedElement#getName()
	 * @see #getNamedElement()
	 * @generated
	 */
	EAttribute getNamedElement_Name();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.Formula <em>Formula</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Formula</em>'.
	 * @see ie.pribevel.spl.proplogic.Formula
	 * @generated
	 */
	EClass getFormula();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.Variable <em>Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Variable</em>'.
	 * @see ie.pribevel.spl.proplogic.Variable
	 * @generated
	 */
	EClass getVariable();

	/**
	 * Returns the meta object for the reference list '{@link ie.pribevel.spl.proplogic.Variable#getVariableAccess <em>Variable Access</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Variable Access</em>'.
	 * @see ie.pribevel.spl.proplogic.Variable#getVariableAccess()
	 * @see #getVariable()
	 * @generated
	 */
	EReference getVariable_VariableAccess();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.VariableAccess <em>Variable Access</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Variable Access</em>'.
	 * @see ie.pribevel.spl.proplogic.VariableAccess
	 * @generated
	 */
	EClass getVariableAccess();

	/**
	 * Returns the meta object for the reference '{@link ie.pribevel.spl.proplogic.VariableAccess#getVariable <em>Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Variable</em>'.
	 * @see ie.pribevel.spl.proplogic.VariableAccess#getVariable()
	 * @see #getVariableAccess()
	 * @generated
	 */
	EReference getVariableAccess_Variable();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.UnaryOperator <em>Unary Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Unary Operator</em>'.
	 * @see ie.pribevel.spl.proplogic.UnaryOperator
	 * @generated
	 */
	EClass getUnaryOperator();

	/**
	 * Returns the meta object for the containment reference list '{@link ie.pribevel.spl.proplogic.UnaryOperator#getUnaryOperands <em>Unary Operands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Unary Operands</em>'.
	 * @see ie.pribevel.spl.proplogic.UnaryOperator#getUnaryOperands()
	 * @see #getUnaryOperator()
	 * @generated
	 */
	EReference getUnaryOperator_UnaryOperands();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.BinaryOperator <em>Binary Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Binary Operator</em>'.
	 * @see ie.pribevel.spl.proplogic.BinaryOperator
	 * @generated
	 */
	EClass getBinaryOperator();

	/**
	 * Returns the meta object for the containment reference list '{@link ie.pribevel.spl.proplogic.BinaryOperator#getBinaryOperands <em>Binary Operands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Binary Operands</em>'.
	 * @see ie.pribevel.spl.proplogic.BinaryOperator#getBinaryOperands()
	 * @see #getBinaryOperator()
	 * @generated
	 */
	EReference getBinaryOperator_BinaryOperands();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.Not <em>Not</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Not</em>'.
	 * @see ie.pribevel.spl.proplogic.Not
	 * @generated
	 */
	EClass getNot();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.And <em>And</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>And</em>'.
	 * @see ie.pribevel.spl.proplogic.And
	 * @generated
	 */
	EClass getAnd();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.NAryOperator <em>NAry Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>NAry Operator</em>'.
	 * @see ie.pribevel.spl.proplogic.NAryOperator
	 * @generated
	 */
	EClass getNAryOperator();

	/**
	 * Returns the meta object for the containment reference list '{@link ie.pribevel.spl.proplogic.NAryOperator#getNAryOperands <em>NAry Operands</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>NAry Operands</em>'.
	 * @see ie.pribevel.spl.proplogic.NAryOperator#getNAryOperands()
	 * @see #getNAryOperator()
	 * @generated
	 */
	EReference getNAryOperator_NAryOperands();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.Iff <em>Iff</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Iff</em>'.
	 * @see ie.pribevel.spl.proplogic.Iff
	 * @generated
	 */
	EClass getIff();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.Implies <em>Implies</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Implies</em>'.
	 * @see ie.pribevel.spl.proplogic.Implies
	 * @generated
	 */
	EClass getImplies();

	/**
	 * Returns the meta object for class '{@link ie.pribevel.spl.proplogic.Or <em>Or</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Or</em>'.
	 * @see ie.pribevel.spl.proplogic.Or
	 * @generated
	 */
	EClass getOr();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ProplogicFactory getProplogicFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.SetOfFormulasImpl <em>Set Of Formulas</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.SetOfFormulasImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getSetOfFormulas()
		 * @generated
		 */
		EClass SET_OF_FORMULAS = eINSTANCE.getSetOfFormulas();

		/**
		 * The meta object literal for the '<em><b>Formulas</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SET_OF_FORMULAS__FORMULAS = eINSTANCE.getSetOfFormulas_Formulas();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SET_OF_FORMULAS__DESCRIPTION = eINSTANCE.getSetOfFormulas_Description();

		/**
		 * The meta object literal for the '<em><b>Variables</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SET_OF_FORMULAS__VARIABLES = eINSTANCE.getSetOfFormulas_Variables();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.NamedElementImpl <em>Named Element</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.NamedElementImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getNamedElement()
		 * @generated
		 */
		EClass NAMED_ELEMENT = eINSTANCE.getNamedElement();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NAMED_ELEMENT__NAME = eINSTANCE.getNamedElement_Name();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.FormulaImpl <em>Formula</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.FormulaImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getFormula()
		 * @generated
		 */
		EClass FORMULA = eINSTANCE.getFormula();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.VariableImpl <em>Variable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.VariableImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getVariable()
		 * @generated
		 */
		EClass VARIABLE = eINSTANCE.getVariable();

		/**
		 * The meta object literal for the '<em><b>Variable Access</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference VARIABLE__VARIABLE_ACCESS = eINSTANCE.getVariable_VariableAccess();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.VariableAccessImpl <em>Variable Access</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.VariableAccessImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getVariableAccess()
		 * @generated
		 */
		EClass VARIABLE_ACCESS = eINSTANCE.getVariableAccess();

		/**
		 * The meta object literal for the '<em><b>Variable</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference VARIABLE_ACCESS__VARIABLE = eINSTANCE.getVariableAccess_Variable();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.UnaryOperatorImpl <em>Unary Operator</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.UnaryOperatorImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getUnaryOperator()
		 * @generated
		 */
		EClass UNARY_OPERATOR = eINSTANCE.getUnaryOperator();

		/**
		 * The meta object literal for the '<em><b>Unary Operands</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference UNARY_OPERATOR__UNARY_OPERANDS = eINSTANCE.getUnaryOperator_UnaryOperands();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.BinaryOperatorImpl <em>Binary Operator</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.BinaryOperatorImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getBinaryOperator()
		 * @generated
		 */
		EClass BINARY_OPERATOR = eINSTANCE.getBinaryOperator();

		/**
		 * The meta object literal for the '<em><b>Binary Operands</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference BINARY_OPERATOR__BINARY_OPERANDS = eINSTANCE.getBinaryOperator_BinaryOperands();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.NotImpl <em>Not</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.NotImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getNot()
		 * @generated
		 */
		EClass NOT = eINSTANCE.getNot();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.AndImpl <em>And</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.AndImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getAnd()
		 * @generated
		 */
		EClass AND = eINSTANCE.getAnd();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.NAryOperatorImpl <em>NAry Operator</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.NAryOperatorImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getNAryOperator()
		 * @generated
		 */
		EClass NARY_OPERATOR = eINSTANCE.getNAryOperator();

		/**
		 * The meta object literal for the '<em><b>NAry Operands</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference NARY_OPERATOR__NARY_OPERANDS = eINSTANCE.getNAryOperator_NAryOperands();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.IffImpl <em>Iff</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.IffImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getIff()
		 * @generated
		 */
		EClass IFF = eINSTANCE.getIff();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.ImpliesImpl <em>Implies</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.ImpliesImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getImplies()
		 * @generated
		 */
		EClass IMPLIES = eINSTANCE.getImplies();

		/**
		 * The meta object literal for the '{@link ie.pribevel.spl.proplogic.impl.OrImpl <em>Or</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see ie.pribevel.spl.proplogic.impl.OrImpl
		 * @see ie.pribevel.spl.proplogic.impl.ProplogicPackageImpl#getOr()
		 * @generated
		 */
		EClass OR = eINSTANCE.getOr();

	}

} //ProplogicPackage
