package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;

/**
 * Switch on the type of feature model serialization, and call the
 * appropriate type of loader.
 */
public class SwitchingFeatureModelLoader implements IFeatureModelLoader {

	@Override
	public FeatureModel loadFeatureModel(String fileName) {
		IFeatureModelLoader loader = null;
		// The suffix match is case-sensitive, so ".FMPRIMITIVES" or ".M" fall through to null.
		if (fileName.endsWith(".fmprimitives")) {
			loader = new FmprimitivesFeatureModelLoader();
		} else if (fileName.endsWith(".m")) {
			loader = new GuidslFeatureModelLoader();
		} else {
			// An unrecognised extension returns null instead of throwing.
			return null;
		}
		return loader.loadFeatureModel(fileName);
	}

}
