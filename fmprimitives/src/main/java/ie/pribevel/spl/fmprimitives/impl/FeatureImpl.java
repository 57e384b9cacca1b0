/*
 * A feature node whose place in the tree is derived from the primitives linked to it rather than
 * stored on it; each relation list here is the opposite end of some primitive's reference. Parent,
 * subfeatures and child groups are computed from those links on each call. Legal-domain and
 * explanation queries go to the configurator of the containing feature model.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.EliminatedFeature;
import ie.pribevel.spl.fmprimitives.Explanation;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;
import ie.pribevel.spl.fmprimitives.GroupHasChild;
import ie.pribevel.spl.fmprimitives.GroupHasParent;
import ie.pribevel.spl.fmprimitives.SelectedFeature;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class FeatureImpl extends FmprimitivesObjectImpl implements Feature {

	@Override
	protected EClass eStaticClass() {
		return FEATURE;
	}

	public String getName() {
		return get(FEATURE__NAME);
	}

	public void setName(String value) {
		eSet(FEATURE__NAME, value);
	}

	public EList<FeatureHasSubfeature> getFeatureHasSubfeature() {
		return list(FEATURE__FEATURE_HAS_SUBFEATURE);
	}

	public FeatureHasSubfeature getFeatureHasParent() {
		return get(FEATURE__FEATURE_HAS_PARENT);
	}

	public void setFeatureHasParent(FeatureHasSubfeature value) {
		eSet(FEATURE__FEATURE_HAS_PARENT, value);
	}

	public EList<GroupHasParent> getGroupHasParent() {
		return list(FEATURE__GROUP_HAS_PARENT);
	}

	public EList<GroupHasChild> getGroupHasChild() {
		return list(FEATURE__GROUP_HAS_CHILD);
	}

	public EList<SelectedFeature> getSelectedFeature() {
		return list(FEATURE__SELECTED_FEATURE);
	}

	public EList<EliminatedFeature> getEliminatedFeature() {
		return list(FEATURE__ELIMINATED_FEATURE);
	}

	/**
	 * The direct subfeature link wins, even when its parent is unset. Otherwise the first group
	 * link whose group has a parent link gives that parent, so Electric, a child of a group under
	 * Engine, gets Engine. A feature with neither kind of link gets null.
	 */
	public Feature getParent() {
		if (getFeatureHasParent() != null)
			return getFeatureHasParent().getParent();
		for (GroupHasChild groupHasChild : getGroupHasChild()) {
			FeatureGroup group = groupHasChild.getGroup();
			if (group != null && group.getGroupHasParent() != null)
				return group.getGroupHasParent().getParent();
		}
		return null;
	}

	public EList<Feature> getSubfeatures() {
		// Fresh list in link order that leaves out links lacking a subfeature, e.g. Engine then
		// Radio when their links were attached in that order.
		EList<Feature> subfeatures = new BasicEList<Feature>();
		for (FeatureHasSubfeature primitive : getFeatureHasSubfeature())
			if (primitive.getSubfeature() != null)
				subfeatures.add(primitive.getSubfeature());
		return subfeatures;
	}

	public EList<FeatureGroup> getChildGroups() {
		EList<FeatureGroup> groups = new BasicEList<FeatureGroup>();
		for (GroupHasParent primitive : getGroupHasParent())
			if (primitive.getGroup() != null)
				groups.add(primitive.getGroup());
		return groups;
	}

	/**
	 * Initializes the model's configurator first if that was not done yet.
	 */
	public EList<Boolean> computeLegalDomain() {
		// The feature must sit in a FeatureModelImpl's features list; with no container, the call
		// fails with a NullPointerException.
		return ((FeatureModelImpl) eContainer()).getConfigurator().computeLegalDomain(this);
	}

	/**
	 * Initializes the model's configurator first if that was not done yet.
	 */
	public Explanation explain() {
		return ((FeatureModelImpl) eContainer()).getConfigurator().explain(this);
	}

	@Override
	public String toString() {
		// Returns null for an unnamed feature.
		return getName();
	}
}
