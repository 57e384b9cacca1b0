package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;

/**
 * Implementations handle one serialization each. SwitchingFeatureModelLoader chooses between them
 * by file extension.
 */
public interface IFeatureModelLoader {
	/**
	 * Load a feature model file and return an EMF FeatureModel object.
	 * 
	 * @param fileName
	 * @return EMF Feature Model
	 */
	public FeatureModel loadFeatureModel(String fileName);
}
