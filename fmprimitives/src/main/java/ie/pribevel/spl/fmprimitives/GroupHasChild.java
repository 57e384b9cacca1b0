/*
 * Links a child feature to its group; groups list children in link order.
 */
package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface GroupHasChild extends FeatureModelPrimitive {

	/** @model opposite="groupHasChild" */
	FeatureGroup getGroup();

	void setGroup(FeatureGroup value);

	/** @model opposite="groupHasChild" */
	Feature getChild();

	void setChild(Feature value);
}
