/*
 * Hangs a group under a parent feature; the group's cardinality holds only while that parent is
 * selected.
 */
package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface GroupHasParent extends FeatureModelPrimitive {

	/** @model opposite="groupHasParent" */
	FeatureGroup getGroup();

	void setGroup(FeatureGroup value);

	/** @model opposite="groupHasParent" */
	Feature getParent();

	void setParent(Feature value);
}
