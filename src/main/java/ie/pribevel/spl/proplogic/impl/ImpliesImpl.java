package ie.pribevel.spl.proplogic.impl;

import ie.pribevel.spl.proplogic.Implies;
import ie.pribevel.spl.proplogic.ProplogicPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Implies</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class ImpliesImpl extends BinaryOperatorImpl implements Implies {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ImpliesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProplogicPackage.Literals.IMPLIES;
	}

} //ImpliesImpl
