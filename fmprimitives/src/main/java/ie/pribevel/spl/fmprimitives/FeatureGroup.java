package ie.pribevel.spl.fmprimitives;

import org.eclipse.emf.common.util.EList;

/**
 * A group of child features below a parent feature.
 * 
 * @model
 */
public interface FeatureGroup extends FeatureModelPrimitive {

	/** @model opposite="group" */
	EList<GroupHasChild> getGroupHasChild();

	/** @model opposite="group" */
	GroupHasParent getGroupHasParent();

	void setGroupHasParent(GroupHasParent value);

	/** @model opposite="group" */
	GroupHasMin getGroupHasMin();

	void setGroupHasMin(GroupHasMin value);

	/** @model opposite="group" */
	GroupHasMax getGroupHasMax();

	void setGroupHasMax(GroupHasMax value);

	/**
	 * The child features of the group, in the order of its GroupHasChild primitives.
	 */
	EList<Feature> getChildren();
}
