/*
 * Primitive for a group of features under one parent, reached only through link primitives: any
 * number of GroupHasChild entries, and at most one each of GroupHasParent, GroupHasMin and
 * GroupHasMax, all kept reflectively with their opposite ends. Children and operands are computed
 * from those links on each call.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.GroupHasChild;
import ie.pribevel.spl.fmprimitives.GroupHasMax;
import ie.pribevel.spl.fmprimitives.GroupHasMin;
import ie.pribevel.spl.fmprimitives.GroupHasParent;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class FeatureGroupImpl extends FeatureModelPrimitiveImpl implements FeatureGroup {

	@Override
	protected EClass eStaticClass() {
		return FEATURE_GROUP;
	}

	public EList<GroupHasChild> getGroupHasChild() {
		return list(FEATURE_GROUP__GROUP_HAS_CHILD);
	}

	public GroupHasParent getGroupHasParent() {
		return get(FEATURE_GROUP__GROUP_HAS_PARENT);
	}

	public void setGroupHasParent(GroupHasParent value) {
		eSet(FEATURE_GROUP__GROUP_HAS_PARENT, value);
	}

	public GroupHasMin getGroupHasMin() {
		return get(FEATURE_GROUP__GROUP_HAS_MIN);
	}

	public void setGroupHasMin(GroupHasMin value) {
		eSet(FEATURE_GROUP__GROUP_HAS_MIN, value);
	}

	public GroupHasMax getGroupHasMax() {
		return get(FEATURE_GROUP__GROUP_HAS_MAX);
	}

	public void setGroupHasMax(GroupHasMax value) {
		eSet(FEATURE_GROUP__GROUP_HAS_MAX, value);
	}

	public EList<Feature> getChildren() {
		// Builds a fresh list in link order and skips links with no child set, so editing the
		// result never changes the model.
		EList<Feature> children = new BasicEList<Feature>();
		for (GroupHasChild primitive : getGroupHasChild())
			if (primitive.getChild() != null)
				children.add(primitive.getChild());
		return children;
	}

	/**
	 * The group's parent and its children.
	 */
	public EList<Feature> getOperands() {
		// A missing parent link and a link with no parent both give null, which operands drops.
		// For a group under Car with children A and B, the result is Car, A, B.
		EList<Feature> operands = operands(getGroupHasParent() == null ? null : getGroupHasParent().getParent());
		operands.addAll(getChildren());
		return operands;
	}
}
