/*
 * Primitive that hangs a group under a parent feature. Group is the opposite of the group's single
 * groupHasParent, and parent the opposite of the feature's groupHasParent list, from which child
 * groups are read.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.GroupHasParent;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class GroupHasParentImpl extends FeatureModelPrimitiveImpl implements GroupHasParent {

	@Override
	protected EClass eStaticClass() {
		return GROUP_HAS_PARENT;
	}

	public FeatureGroup getGroup() {
		return get(GROUP_HAS_PARENT__GROUP);
	}

	public void setGroup(FeatureGroup value) {
		eSet(GROUP_HAS_PARENT__GROUP, value);
	}

	public Feature getParent() {
		return get(GROUP_HAS_PARENT__PARENT);
	}

	public void setParent(Feature value) {
		eSet(GROUP_HAS_PARENT__PARENT, value);
	}

	public EList<Feature> getOperands() {
		// Returns only the parent, not the group's children: for a group under Engine, this is
		// just Engine.
		return operands(getParent());
	}
}
