/*
 * A primitive holding a set of propositional formulas, stored through the package's constraint
 * reference. getOperands maps the formulas' variable names to the containing model's features, by
 * the same name matching Configurator uses when it encodes them.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.proplogic.SetOfFormulas;
import ie.pribevel.spl.proplogic.Variable;
import ie.ucd.config.mappings.ConstraintPrimitive;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class ConstraintPrimitiveImpl extends FeatureModelPrimitiveImpl implements ConstraintPrimitive {

	@Override
	protected EClass eStaticClass() {
		return CONSTRAINT_PRIMITIVE;
	}

	public SetOfFormulas getConstraint() {
		return get(CONSTRAINT_PRIMITIVE__CONSTRAINT);
	}

	public void setConstraint(SetOfFormulas value) {
		eSet(CONSTRAINT_PRIMITIVE__CONSTRAINT, value);
	}

	/**
	 * The model's features that the constraint's variables name.
	 */
	public EList<Feature> getOperands() {
		EList<Feature> operands = new BasicEList<Feature>();
		// Without a constraint, or outside a FeatureModel, there are no features to match, so the
		// list is empty.
		if (getConstraint() == null || !(eContainer() instanceof FeatureModel))
			return operands;
		Set<String> names = new HashSet<String>();
		for (Variable variable : getConstraint().getVariables())
			names.add(variable.getName());
		// Every feature sharing a matched name is listed, and a name matching no feature adds
		// nothing; order follows the model's feature list.
		for (Feature feature : ((FeatureModel) eContainer()).getFeatures())
			if (names.contains(feature.getName()))
				operands.add(feature);
		return operands;
	}
}
