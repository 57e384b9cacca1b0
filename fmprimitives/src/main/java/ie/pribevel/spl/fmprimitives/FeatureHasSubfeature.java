/*
 * Abstract parent-subfeature link; a parent may hold many of them and a subfeature at most one,
 * through opposite references.
 */
package ie.pribevel.spl.fmprimitives;

/**
 * @model abstract="true"
 */
public interface FeatureHasSubfeature extends FeatureModelPrimitive {

	/** @model opposite="featureHasSubfeature" */
	Feature getParent();

	void setParent(Feature value);

	/** @model opposite="featureHasParent" */
	Feature getSubfeature();

	void setSubfeature(Feature value);
}
