/*
 * Primitive giving a group's upper bound. Attaching it to a group makes it that group's only max
 * primitive, and its operands are the group's own.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.GroupHasMax;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class GroupHasMaxImpl extends FeatureModelPrimitiveImpl implements GroupHasMax {

	@Override
	protected EClass eStaticClass() {
		return GROUP_HAS_MAX;
	}

	public FeatureGroup getGroup() {
		return get(GROUP_HAS_MAX__GROUP);
	}

	public void setGroup(FeatureGroup value) {
		eSet(GROUP_HAS_MAX__GROUP, value);
	}

	public int getMax() {
		// An unset max reads as the EInt default of 0.
		return (Integer) eGet(GROUP_HAS_MAX__MAX);
	}

	public void setMax(int value) {
		eSet(GROUP_HAS_MAX__MAX, value);
	}

	/**
	 * The features of its group.
	 */
	public EList<Feature> getOperands() {
		// With a group under Car holding A and B, this returns Car, A, B; with no group, it
		// returns an empty list.
		return getGroup() == null ? new BasicEList<Feature>() : getGroup().getOperands();
	}
}
