/*
 * Primitive giving a group's lower bound. Setting its group replaces that group's single
 * groupHasMin, and it reports the group's operands.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.GroupHasMin;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class GroupHasMinImpl extends FeatureModelPrimitiveImpl implements GroupHasMin {

	@Override
	protected EClass eStaticClass() {
		return GROUP_HAS_MIN;
	}

	public FeatureGroup getGroup() {
		return get(GROUP_HAS_MIN__GROUP);
	}

	public void setGroup(FeatureGroup value) {
		eSet(GROUP_HAS_MIN__GROUP, value);
	}

	public int getMin() {
		// Unset, this reads as 0 through the EInt default.
		return (Integer) eGet(GROUP_HAS_MIN__MIN);
	}

	public void setMin(int value) {
		eSet(GROUP_HAS_MIN__MIN, value);
	}

	/**
	 * The features of its group.
	 */
	public EList<Feature> getOperands() {
		// Delegates to the group, e.g. Car, A, B for a group under Car with children A and B;
		// without a group, it returns a fresh empty list.
		return getGroup() == null ? new BasicEList<Feature>() : getGroup().getOperands();
	}
}
