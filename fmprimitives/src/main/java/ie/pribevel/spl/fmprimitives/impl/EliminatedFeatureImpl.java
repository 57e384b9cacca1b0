/*
 * Primitive that marks one feature as eliminated. The feature is a single reference whose opposite
 * is that feature's eliminatedFeature list, so setting it also lists this primitive on the
 * feature.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.EliminatedFeature;
import ie.pribevel.spl.fmprimitives.Feature;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class EliminatedFeatureImpl extends FeatureModelPrimitiveImpl implements EliminatedFeature {

	@Override
	protected EClass eStaticClass() {
		return ELIMINATED_FEATURE;
	}

	public Feature getFeature() {
		return get(ELIMINATED_FEATURE__FEATURE);
	}

	public void setFeature(Feature value) {
		eSet(ELIMINATED_FEATURE__FEATURE, value);
	}

	/**
	 * Empty when no feature is set.
	 */
	public EList<Feature> getOperands() {
		return operands(getFeature());
	}
}
