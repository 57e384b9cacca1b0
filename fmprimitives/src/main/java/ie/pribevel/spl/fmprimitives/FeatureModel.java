package ie.pribevel.spl.fmprimitives;

import ie.pribevel.spl.emf.config.ConfiguringModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A feature model: its features and every primitive that relates or configures them.
 * 
 * @model
 */
public interface FeatureModel extends EObject, ConfiguringModel {

	/** @model containment="true" */
	EList<Feature> getFeatures();

	/** @model containment="true" */
	EList<FeatureModelPrimitive> getPrimitives();
}
