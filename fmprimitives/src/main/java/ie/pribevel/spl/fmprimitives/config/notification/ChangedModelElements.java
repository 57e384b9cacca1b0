package ie.pribevel.spl.fmprimitives.config.notification;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import java.util.Collection;

/**
 * What one configuration change did: the user decisions it added or removed and the features
 * whose derived state changed.
 */
public class ChangedModelElements {
	private final Collection<FeatureModelPrimitive> userDecisions;
	private final Collection<Feature> consequenceFeatures;

	public ChangedModelElements(Collection<FeatureModelPrimitive> userDecisions,
			Collection<Feature> consequenceFeatures) {
		this.userDecisions = userDecisions;
		this.consequenceFeatures = consequenceFeatures;
	}

	public Collection<FeatureModelPrimitive> getUserDecisions() {
		return userDecisions;
	}

	public Collection<Feature> getConsequenceFeatures() {
		return consequenceFeatures;
	}
}
