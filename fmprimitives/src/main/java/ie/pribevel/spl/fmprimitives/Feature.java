package ie.pribevel.spl.fmprimitives;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A feature. Its place in the tree and its configuration are held by primitives that point at it.
 * 
 * @model
 */
public interface Feature extends EObject {

	/** @model */
	String getName();

	void setName(String value);

	/** @model opposite="parent" */
	EList<FeatureHasSubfeature> getFeatureHasSubfeature();

	/** @model opposite="subfeature" */
	FeatureHasSubfeature getFeatureHasParent();

	void setFeatureHasParent(FeatureHasSubfeature value);

	/** @model opposite="parent" */
	EList<GroupHasParent> getGroupHasParent();

	/** @model opposite="child" */
	EList<GroupHasChild> getGroupHasChild();

	/** @model opposite="feature" */
	EList<SelectedFeature> getSelectedFeature();

	/** @model opposite="feature" */
	EList<EliminatedFeature> getEliminatedFeature();

	/**
	 * The parent feature, directly or through the group this feature is a child of; null only
	 * for a root.
	 */
	Feature getParent();

	EList<Feature> getSubfeatures();

	EList<FeatureGroup> getChildGroups();

	/**
	 * The values (true, false) the feature can still take with the current decisions.
	 */
	EList<Boolean> computeLegalDomain();

	/**
	 * Why the feature is in its current state.
	 */
	Explanation explain();
}
