package ie.pribevel.spl.proplogic.impl;

import ie.pribevel.spl.proplogic.Formula;
import ie.pribevel.spl.proplogic.NAryOperator;
import ie.pribevel.spl.proplogic.ProplogicPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>NAry Operator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.impl.NAryOperatorImpl#getNAryOperands <em>NAry Operands</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NAryOperatorImpl extends FormulaImpl implements NAryOperator {
	/**
	 * The cached value of the '{@link #getNAryOperands() <em>NAry Operands</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNAryOperands()
	 * @generated
	 * @ordered
	 */
	protected EList<Formula> nAryOperands;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NAryOperatorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProplogicPackage.Literals.NARY_OPERATOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Formula> getNAryOperands() {
		if (nAryOperands == null) {
			nAryOperands = new EObjectContainmentEList<Formula>(Formula.class, this, ProplogicPackage.NARY_OPERATOR__NARY_OPERANDS);
		}
		return nAryOperands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProplogicPackage.NARY_OPERATOR__NARY_OPERANDS:
				return ((InternalEList<?>)getNAryOperands()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProplogicPackage.NARY_OPERATOR__NARY_OPERANDS:
				return getNAryOperands();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProplogicPackage.NARY_OPERATOR__NARY_OPERANDS:
				getNAryOperands().clear();
				getNAryOperands().addAll((Collection<? extends Formula>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProplogicPackage.NARY_OPERATOR__NARY_OPERANDS:
				getNAryOperands().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProplogicPackage.NARY_OPERATOR__NARY_OPERANDS:
				return nAryOperands != null && !nAryOperands.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //NAryOperatorImpl
