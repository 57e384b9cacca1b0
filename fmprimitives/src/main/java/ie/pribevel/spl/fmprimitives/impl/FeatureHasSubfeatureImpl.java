/*
 * Shared base of the two subfeature links. Parent is the opposite of the feature's
 * featureHasSubfeature list and subfeature the opposite of its single featureHasParent, so a
 * feature is the subfeature of at most one such link.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;

import org.eclipse.emf.common.util.EList;

public abstract class FeatureHasSubfeatureImpl extends FeatureModelPrimitiveImpl implements FeatureHasSubfeature {

	public Feature getParent() {
		return get(FEATURE_HAS_SUBFEATURE__PARENT);
	}

	public void setParent(Feature value) {
		eSet(FEATURE_HAS_SUBFEATURE__PARENT, value);
	}

	public Feature getSubfeature() {
		return get(FEATURE_HAS_SUBFEATURE__SUBFEATURE);
	}

	public void setSubfeature(Feature value) {
		eSet(FEATURE_HAS_SUBFEATURE__SUBFEATURE, value);
	}

	/**
	 * Parent comes first, then subfeature; unset ends are left out.
	 */
	public EList<Feature> getOperands() {
		return operands(getParent(), getSubfeature());
	}
}
