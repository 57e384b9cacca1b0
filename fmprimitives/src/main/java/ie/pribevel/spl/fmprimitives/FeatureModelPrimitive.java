package ie.pribevel.spl.fmprimitives;

import ie.pribevel.spl.emf.config.ConfigurationSource;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A fact of the feature model: a relation between features or a configuration decision.
 * 
 * @model abstract="true"
 */
public interface FeatureModelPrimitive extends EObject {

	/** @model */
	String getName();

	void setName(String value);

	/** @model default="USER" */
	ConfigurationSource getConfigurationSource();

	void setConfigurationSource(ConfigurationSource value);

	/**
	 * The features this primitive relates.
	 */
	EList<Feature> getOperands();
}
