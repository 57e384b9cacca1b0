/*
 * Common base of every relation or constraint in a feature model. Each one has a name and a
 * configuration source, which defaults to USER, and builds its operand list with the shared
 * helper.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public abstract class FeatureModelPrimitiveImpl extends FmprimitivesObjectImpl implements FeatureModelPrimitive {

	public String getName() {
		return get(FEATURE_MODEL_PRIMITIVE__NAME);
	}

	public void setName(String value) {
		eSet(FEATURE_MODEL_PRIMITIVE__NAME, value);
	}

	public ConfigurationSource getConfigurationSource() {
		return get(FEATURE_MODEL_PRIMITIVE__CONFIGURATION_SOURCE);
	}

	public void setConfigurationSource(ConfigurationSource value) {
		eSet(FEATURE_MODEL_PRIMITIVE__CONFIGURATION_SOURCE, value);
	}

	/**
	 * The given features without nulls, as the operands of a primitive.
	 */
	protected static EList<Feature> operands(Feature... features) {
		// Each call makes a new mutable list so subclasses can append to it, as when operands()
		// with no arguments starts an empty list.
		EList<Feature> operands = new BasicEList<Feature>();
		for (Feature feature : features)
			if (feature != null)
				operands.add(feature);
		return operands;
	}

	@Override
	public String toString() {
		// Reads like Requires 'req'; an unset name shows as 'null'.
		return eClass().getName() + " '" + getName() + "'";
	}
}
