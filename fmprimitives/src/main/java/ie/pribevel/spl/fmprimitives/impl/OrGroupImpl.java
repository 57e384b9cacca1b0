/*
 * Or kind of group: all group links, children and operands come from FeatureGroupImpl, and only
 * the reported EClass differs.
 */
package ie.pribevel.spl.fmprimitives.impl;

import ie.pribevel.spl.fmprimitives.OrGroup;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import org.eclipse.emf.ecore.EClass;

public class OrGroupImpl extends FeatureGroupImpl implements OrGroup {

	@Override
	protected EClass eStaticClass() {
		return FmprimitivesPackage.Literals.OR_GROUP;
	}
}
