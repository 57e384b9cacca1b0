/*
 * Caps a plain group's chosen children; Configurator ignores it for or and alternative groups.
 */
package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface GroupHasMax extends FeatureModelPrimitive {

	/** @model opposite="groupHasMax" */
	FeatureGroup getGroup();

	void setGroup(FeatureGroup value);

	/** @model */
	int getMax();

	void setMax(int value);
}
