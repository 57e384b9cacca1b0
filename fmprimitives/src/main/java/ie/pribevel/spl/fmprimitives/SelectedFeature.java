package ie.pribevel.spl.fmprimitives;

/**
 * The feature is selected.
 * 
 * @model
 */
public interface SelectedFeature extends FeatureModelPrimitive {

	/** @model opposite="selectedFeature" */
	Feature getFeature();

	void setFeature(Feature value);
}
