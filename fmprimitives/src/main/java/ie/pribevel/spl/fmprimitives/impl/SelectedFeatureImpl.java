/*
 * Primitive marking one feature as selected. Setting its feature also adds it to that feature's
 * selectedFeature list, and its operands hold that feature, or nothing when unset.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.SelectedFeature;
import ie.pribevel.spl.fmprimitives.Feature;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class SelectedFeatureImpl extends FeatureModelPrimitiveImpl implements SelectedFeature {

	@Override
	protected EClass eStaticClass() {
		return SELECTED_FEATURE;
	}

	public Feature getFeature() {
		return get(SELECTED_FEATURE__FEATURE);
	}

	public void setFeature(Feature value) {
		eSet(SELECTED_FEATURE__FEATURE, value);
	}

	public EList<Feature> getOperands() {
		return operands(getFeature());
	}
}
