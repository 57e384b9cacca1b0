package ie.pribevel.spl.fmprimitives;

import org.eclipse.emf.common.util.EList;

/**
 * No two of the related features together.
 * 
 * @model
 */
public interface MutualExclusive extends FeatureModelPrimitive {

	/** @model */
	EList<Feature> getRelatedFeatures();
}
