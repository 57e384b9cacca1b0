/*
 * Primitive that puts one feature into one group. Group is the opposite of the group's
 * groupHasChild list and child the opposite of the feature's list, so a feature may join several
 * groups.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.GroupHasChild;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class GroupHasChildImpl extends FeatureModelPrimitiveImpl implements GroupHasChild {

	@Override
	protected EClass eStaticClass() {
		return GROUP_HAS_CHILD;
	}

	public FeatureGroup getGroup() {
		return get(GROUP_HAS_CHILD__GROUP);
	}

	public void setGroup(FeatureGroup value) {
		eSet(GROUP_HAS_CHILD__GROUP, value);
	}

	public Feature getChild() {
		return get(GROUP_HAS_CHILD__CHILD);
	}

	public void setChild(Feature value) {
		eSet(GROUP_HAS_CHILD__CHILD, value);
	}

	/**
	 * The child and the parent of its group.
	 */
	public EList<Feature> getOperands() {
		// A missing group or a missing parent link both give null, which is dropped. For Gas in a
		// group under Engine, the result is Gas, Engine.
		FeatureGroup group = getGroup();
		return operands(getChild(),
				group == null || group.getGroupHasParent() == null ? null : group.getGroupHasParent().getParent());
	}
}
