package ie.pribevel.spl.fmprimitives;

/**
 * The feature is eliminated.
 * 
 * @model
 */
public interface EliminatedFeature extends FeatureModelPrimitive {

	/** @model opposite="eliminatedFeature" */
	Feature getFeature();

	void setFeature(Feature value);
}
