package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;

import java.io.IOException;

/**
 * The shown implementation writes XMI whatever extension the filename has.
 */
public interface IFeatureModelSaver {
	/**
	 * Save a feature model file given an EMF FeatureModel.
	 * 
	 * @param featureModel
	 * @throws IOException when the file cannot be written
	 */
	public void saveFeatureModel(FeatureModel featureModel, String filename) throws IOException;
}
