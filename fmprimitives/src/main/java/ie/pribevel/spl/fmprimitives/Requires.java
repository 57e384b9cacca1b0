package ie.pribevel.spl.fmprimitives;

import org.eclipse.emf.common.util.EList;

/**
 * Each source feature requires each target feature.
 * 
 * @model
 */
public interface Requires extends FeatureModelPrimitive {

	/** @model */
	EList<Feature> getSources();

	/** @model */
	EList<Feature> getTargets();
}
