/*
 * Least number of a plain group's children to choose; when it is absent, Configurator uses zero.
 */
package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface GroupHasMin extends FeatureModelPrimitive {

	/** @model opposite="groupHasMin" */
	FeatureGroup getGroup();

	void setGroup(FeatureGroup value);

	/** @model */
	int getMin();

	void setMin(int value);
}
