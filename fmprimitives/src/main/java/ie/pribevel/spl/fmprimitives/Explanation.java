/*
 * Collects the primitives behind a feature's state, which Configurator.explain fills, and prints
 * each one as its metaclass name, its name and its configuration source.
 */
package ie.pribevel.spl.fmprimitives;

import java.util.ArrayList;
import java.util.List;

/**
 * The primitives that together explain a feature's state.
 */
public class Explanation {
	private final List<FeatureModelPrimitive> primitives = new ArrayList<FeatureModelPrimitive>();

	public List<FeatureModelPrimitive> getPrimitives() {
		return primitives;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder("Explanation {");
		for (FeatureModelPrimitive primitive : primitives) {
			// Each primitive starts a new line with the platform separator; an empty explanation
			// prints as "Explanation { }".
			result.append(System.getProperty("line.separator")).append("\t")
					.append(primitive.eClass().getName()).append(" '").append(primitive.getName())
					.append("' (").append(primitive.getConfigurationSource()).append(")");
		}
		return result.append(" }").toString();
	}
}
