package ie.pribevel.spl.proplogic.impl;

import ie.pribevel.spl.proplogic.BinaryOperator;
import ie.pribevel.spl.proplogic.Formula;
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
 * An implementation of the model object '<em><b>Binary Operator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.impl.BinaryOperatorImpl#getBinaryOperands <em>Binary Operands</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BinaryOperatorImpl extends FormulaImpl implements BinaryOperator {
	/**
	 * The cached value of the '{@link #getBinaryOperands() <em>Binary Operands</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBinaryOperands()
	 * @generated
	 * @ordered
	 */
	protected EList<Formula> binaryOperands;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BinaryOperatorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProplogicPackage.Literals.BINARY_OPERATOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Formula> getBinaryOperands() {
		if (binaryOperands == null) {
			binaryOperands = new EObjectContainmentEList<Formula>(Formula.class, this, ProplogicPackage.BINARY_OPERATOR__BINARY_OPERANDS);
		}
		return binaryOperands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProplogicPackage.BINARY_OPERATOR__BINARY_OPERANDS:
				return ((InternalEList<?>)getBinaryOperands()).basicRemove(otherEnd, msgs);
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
			case ProplogicPackage.BINARY_OPERATOR__BINARY_OPERANDS:
				return getBinaryOperands();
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
			case ProplogicPackage.BINARY_OPERATOR__BINARY_OPERANDS:
				getBinaryOperands().clear();
				getBinaryOperands().addAll((Collection<? extends Formula>)newValue);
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
			case ProplogicPackage.BINARY_OPERATOR__BINARY_OPERANDS:
				getBinaryOperands().clear();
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
			case ProplogicPackage.BINARY_OPERATOR__BINARY_OPERANDS:
				return binaryOperands != null && !binaryOperands.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //BinaryOperatorImpl
