/*
 * Matches tuples whose FEATURE_OBJECT column holds a Feature that has any eliminated or selected
 * features; tuples without a Feature are false.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.predicate;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import prefuse.data.Tuple;
import prefuse.data.expression.AbstractPredicate;

/**
 * Tests if the Feature has selected or eliminated features
 *
 */
public class FullyConfiguredPredicate extends AbstractPredicate {

	@Override
	public boolean getBoolean(Tuple t) {
		Object featureObject = t.get(NodeAttr.FEATURE_OBJECT);
		if (featureObject != null && featureObject instanceof Feature) {
			Feature feature = (Feature)featureObject;
			// One selected and no eliminated entries gives 1 + 0 > 0, so it matches.
			return ( feature.getEliminatedFeature().size() + feature.getSelectedFeature().size() ) > 0;
		}
		return false;
	}
}
