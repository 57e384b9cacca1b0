package ie.pribevel.spl.proplogic.impl;

import ie.pribevel.spl.proplogic.Iff;
import ie.pribevel.spl.proplogic.ProplogicPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Iff</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class IffImpl extends BinaryOperatorImpl implements Iff {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected IffImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProplogicPackage.Literals.IFF;
	}

} //IffImpl
