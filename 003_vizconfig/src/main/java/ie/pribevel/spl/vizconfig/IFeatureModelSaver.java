package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;

/**
 * The shown implementation writes XMI whatever extension the filename has.
 */
public interface IFeatureModelSaver {
	/**
	 * Save a feature model file given an EMF FeatureModel.
	 * 
	 * @param featureModel
	 */
	public void saveFeatureModel(FeatureModel featureModel, String filename);
}
