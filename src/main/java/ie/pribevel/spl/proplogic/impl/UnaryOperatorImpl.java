package ie.pribevel.spl.proplogic.impl;

import ie.pribevel.spl.proplogic.Formula;
import ie.pribevel.spl.proplogic.ProplogicPackage;
import ie.pribevel.spl.proplogic.UnaryOperator;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Unary Operator</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ie.pribevel.spl.proplogic.impl.UnaryOperatorImpl#getUnaryOperands <em>Unary Operands</em>}</li>
 * </ul>
 *
 * @generated
 */
public class UnaryOperatorImpl extends FormulaImpl implements UnaryOperator {
	/**
	 * The cached value of the '{@link #getUnaryOperands() <em>Unary Operands</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnaryOperands()
	 * @generated
	 * @ordered
	 */
	protected EList<Formula> unaryOperands;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected UnaryOperatorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProplogicPackage.Literals.UNARY_OPERATOR;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Formula> getUnaryOperands() {
		if (unaryOperands == null) {
			unaryOperands = new EObjectContainmentEList<Formula>(Formula.class, this, ProplogicPackage.UNARY_OPERATOR__UNARY_OPERANDS);
		}
		return unaryOperands;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProplogicPackage.UNARY_OPERATOR__UNARY_OPERANDS:
				return ((InternalEList<?>)getUnaryOperands()).basicRemove(otherEnd, msgs);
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
			case ProplogicPackage.UNARY_OPERATOR__UNARY_OPERANDS:
				return getUnaryOperands();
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
			case ProplogicPackage.UNARY_OPERATOR__UNARY_OPERANDS:
				getUnaryOperands().clear();
				getUnaryOperands().addAll((Collection<? extends Formula>)newValue);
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
			case ProplogicPackage.UNARY_OPERATOR__UNARY_OPERANDS:
				getUnaryOperands().clear();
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
			case ProplogicPackage.UNARY_OPERATOR__UNARY_OPERANDS:
				return unaryOperands != null && !unaryOperands.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //UnaryOperatorImpl
