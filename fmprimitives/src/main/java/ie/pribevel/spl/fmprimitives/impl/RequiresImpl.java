/*
 * Primitive stating that source features require target features; both are kept as plain lists
 * with no back-references from features.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.Requires;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class RequiresImpl extends FeatureModelPrimitiveImpl implements Requires {

	@Override
	protected EClass eStaticClass() {
		return REQUIRES;
	}

	public EList<Feature> getSources() {
		return list(REQUIRES__SOURCES);
	}

	public EList<Feature> getTargets() {
		return list(REQUIRES__TARGETS);
	}

	public EList<Feature> getOperands() {
		// Sources come before targets, so Radio requiring Electric gives Radio, Electric; a
		// feature in both lists appears twice.
		EList<Feature> operands = operands();
		operands.addAll(getSources());
		operands.addAll(getTargets());
		return operands;
	}
}
