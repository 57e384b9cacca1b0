package ie.ucd.config.mappings;

import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.proplogic.SetOfFormulas;

/**
 * A constraint of the feature model that no other primitive expresses: its name is the
 * constraint's text, and it holds the constraint as a propositional formula whose variables are
 * named like the features.
 * 
 * @model
 */
public interface ConstraintPrimitive extends FeatureModelPrimitive {

	/** @model containment="true" */
	SetOfFormulas getConstraint();

	void setConstraint(SetOfFormulas value);
}
