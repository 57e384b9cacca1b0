package ie.pribevel.spl.proplogic.impl;

import ie.pribevel.spl.proplogic.And;
import ie.pribevel.spl.proplogic.BinaryOperator;
import ie.pribevel.spl.proplogic.Formula;
import ie.pribevel.spl.proplogic.Iff;
import ie.pribevel.spl.proplogic.Implies;
import ie.pribevel.spl.proplogic.NAryOperator;
import ie.pribevel.spl.proplogic.Not;
import ie.pribevel.spl.proplogic.Or;
import ie.pribevel.spl.proplogic.ProplogicFactory;
import ie.pribevel.spl.proplogic.ProplogicPackage;
import ie.pribevel.spl.proplogic.SetOfFormulas;
import ie.pribevel.spl.proplogic.UnaryOperator;
import ie.pribevel.spl.proplogic.Variable;
import ie.pribevel.spl.proplogic.VariableAccess;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProplogicFactoryImpl extends EFactoryImpl implements ProplogicFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ProplogicFactory init() {
		try {
			ProplogicFactory theProplogicFactory = (ProplogicFactory)EPackage.Registry.INSTANCE.getEFactory(ProplogicPackage.eNS_URI);
			if (theProplogicFactory != null) {
				return theProplogicFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProplogicFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProplogicFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ProplogicPackage.SET_OF_FORMULAS: return createSetOfFormulas();
			case ProplogicPackage.FORMULA: return createFormula();
			case ProplogicPackage.VARIABLE: return createVariable();
			case ProplogicPackage.VARIABLE_ACCESS: return createVariableAccess();
			case ProplogicPackage.UNARY_OPERATOR: return createUnaryOperator();
			case ProplogicPackage.BINARY_OPERATOR: return createBinaryOperator();
			case ProplogicPackage.NOT: return createNot();
			case ProplogicPackage.AND: return createAnd();
			case ProplogicPackage.NARY_OPERATOR: return createNAryOperator();
			case ProplogicPackage.IFF: return createIff();
			case ProplogicPackage.IMPLIES: return createImplies();
			case ProplogicPackage.OR: return createOr();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SetOfFormulas createSetOfFormulas() {
		SetOfFormulasImpl setOfFormulas = new SetOfFormulasImpl();
		return setOfFormulas;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Formula createFormula() {
		FormulaImpl formula = new FormulaImpl();
		return formula;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Variable createVariable() {
		VariableImpl variable = new VariableImpl();
		return variable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public VariableAccess createVariableAccess() {
		VariableAccessImpl variableAccess = new VariableAccessImpl();
		return variableAccess;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UnaryOperator createUnaryOperator() {
		UnaryOperatorImpl unaryOperator = new UnaryOperatorImpl();
		return unaryOperator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BinaryOperator createBinaryOperator() {
		BinaryOperatorImpl binaryOperator = new BinaryOperatorImpl();
		return binaryOperator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Not createNot() {
		NotImpl not = new NotImpl();
		return not;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public And createAnd() {
		AndImpl and = new AndImpl();
		return and;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NAryOperator createNAryOperator() {
		NAryOperatorImpl nAryOperator = new NAryOperatorImpl();
		return nAryOperator;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Iff createIff() {
		IffImpl iff = new IffImpl();
		return iff;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Implies createImplies() {
		ImpliesImpl implies = new ImpliesImpl();
		return implies;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Or createOr() {
		OrImpl or = new OrImpl();
		return or;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProplogicPackage getProplogicPackage() {
		return (ProplogicPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ProplogicPackage getPackage() {
		return ProplogicPackage.eINSTANCE;
	}

} //ProplogicFactoryImpl
