/*
 * Primitive naming features that exclude each other, held as a plain list that features do not
 * reference back.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.MutualExclusive;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class MutualExclusiveImpl extends FeatureModelPrimitiveImpl implements MutualExclusive {

	@Override
	protected EClass eStaticClass() {
		return MUTUAL_EXCLUSIVE;
	}

	public EList<Feature> getRelatedFeatures() {
		return list(MUTUAL_EXCLUSIVE__RELATED_FEATURES);
	}

	public EList<Feature> getOperands() {
		// Operands copy that list in order, e.g. Gas, Radio, into a fresh list.
		EList<Feature> operands = operands();
		operands.addAll(getRelatedFeatures());
		return operands;
	}
}
