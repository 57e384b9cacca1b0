// Stands in for the ie.ucd GUIDSL reader: converts a parsed GUIDSL model into fmprimitives.
package ie.ucd.config.reading.guidsl;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FmprimitivesFactory;
import ie.pribevel.spl.fmprimitives.GroupHasChild;
import ie.pribevel.spl.fmprimitives.GroupHasParent;
import ie.pribevel.spl.fmprimitives.MutualExclusive;
import ie.pribevel.spl.fmprimitives.Requires;
import ie.pribevel.spl.proplogic.BinaryOperator;
import ie.pribevel.spl.proplogic.Formula;
import ie.pribevel.spl.proplogic.NAryOperator;
import ie.pribevel.spl.proplogic.Not;
import ie.pribevel.spl.proplogic.ProplogicFactory;
import ie.pribevel.spl.proplogic.SetOfFormulas;
import ie.pribevel.spl.proplogic.Variable;
import ie.pribevel.spl.proplogic.VariableAccess;
import ie.ucd.config.mappings.ConstraintPrimitive;
import ie.ucd.config.reading.guidsl.ast.Constraint;
import ie.ucd.config.reading.guidsl.ast.Expression;
import ie.ucd.config.reading.guidsl.ast.Model;
import ie.ucd.config.reading.guidsl.ast.Pattern;
import ie.ucd.config.reading.guidsl.ast.Production;
import ie.ucd.config.reading.guidsl.ast.Term;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the feature tree from the productions, starting at the first one, and turns each
 * constraint into a Requires (A implies B), a MutualExclusive (A implies not B) or a
 * ConstraintPrimitive holding its propositional formula.
 */
public class ToFMPrimitives {
	private static final FmprimitivesFactory F = FmprimitivesFactory.eINSTANCE;
	private static final ProplogicFactory P = ProplogicFactory.eINSTANCE;

	private FeatureModel featureModel;
	private final Map<String, Production> productions = new HashMap<String, Production>();
	private final Map<String, Feature> features = new HashMap<String, Feature>();

	public FeatureModel convert(Model model) {
		featureModel = F.createFeatureModel();
		for (Production production : model.getProductions())
			productions.put(production.getName(), production);
		expand(feature(model.getProductions().get(0).getName()), false);
		for (Constraint constraint : model.getConstraints())
			convert(constraint);
		return featureModel;
	}

	private Feature feature(String name) {
		Feature feature = features.get(name);
		if (feature == null) {
			feature = F.createFeature();
			feature.setName(name);
			featureModel.getFeatures().add(feature);
			features.put(name, feature);
		}
		return feature;
	}

	/** Expands the feature from its production, if it has one. */
	private void expand(Feature feature, boolean many) {
		Production production = productions.get(feature.getName());
		if (production == null)
			return;
		if (production.getPatterns().size() == 1) {
			addSubfeatures(feature, production.getPatterns().get(0).getTerms());
			return;
		}
		FeatureGroup group = many ? F.createOrGroup() : F.createAlternativeGroup();
		group.setName(feature.getName() + "_group");
		featureModel.getPrimitives().add(group);
		GroupHasParent groupHasParent = F.createGroupHasParent();
		groupHasParent.setName(group.getName() + "_parent");
		groupHasParent.setGroup(group);
		groupHasParent.setParent(feature);
		featureModel.getPrimitives().add(groupHasParent);
		for (Pattern pattern : production.getPatterns()) {
			Feature child;
			if (pattern.getTerms().size() == 1) {
				Term term = pattern.getTerms().get(0);
				child = feature(term.getName());
				expand(child, term.isMany());
			} else {
				child = feature(pattern.getName());
				addSubfeatures(child, pattern.getTerms());
			}
			GroupHasChild groupHasChild = F.createGroupHasChild();
			groupHasChild.setName(group.getName() + "_child_" + child.getName());
			groupHasChild.setGroup(group);
			groupHasChild.setChild(child);
			featureModel.getPrimitives().add(groupHasChild);
		}
	}

	private void addSubfeatures(Feature parent, List<Term> terms) {
		for (Term term : terms) {
			Feature subfeature = feature(term.getName());
			FeatureHasSubfeature primitive = term.isOptional() ? F.createFeatureHasOptionalSubfeature()
					: F.createFeatureHasMandatorySubfeature();
			primitive.setName(parent.getName() + (term.isOptional() ? "_has_optional_" : "_has_mandatory_")
					+ subfeature.getName());
			primitive.setParent(parent);
			primitive.setSubfeature(subfeature);
			featureModel.getPrimitives().add(primitive);
			expand(subfeature, term.isMany());
		}
	}

	private void convert(Constraint constraint) {
		Expression expression = constraint.getExpression();
		if ("implies".equals(expression.getOperator())) {
			Expression source = expression.getOperands().get(0);
			Expression target = expression.getOperands().get(1);
			if (source.getName() != null && target.getName() != null) {
				Requires requires = F.createRequires();
				requires.setName(constraint.getText());
				requires.getSources().add(feature(source.getName()));
				requires.getTargets().add(feature(target.getName()));
				featureModel.getPrimitives().add(requires);
				return;
			}
			if (source.getName() != null && "not".equals(target.getOperator())
					&& target.getOperands().get(0).getName() != null) {
				MutualExclusive mutex = F.createMutualExclusive();
				mutex.setName(constraint.getText());
				mutex.getRelatedFeatures().add(feature(source.getName()));
				mutex.getRelatedFeatures().add(feature(target.getOperands().get(0).getName()));
				featureModel.getPrimitives().add(mutex);
				return;
			}
		}
		SetOfFormulas formulas = P.createSetOfFormulas();
		formulas.getFormulas().add(formula(expression, formulas, new HashMap<String, Variable>()));
		ConstraintPrimitive primitive = F.createConstraintPrimitive();
		primitive.setName(constraint.getText());
		primitive.setConstraint(formulas);
		featureModel.getPrimitives().add(primitive);
	}

	private Formula formula(Expression expression, SetOfFormulas formulas, Map<String, Variable> variables) {
		if (expression.getName() != null) {
			Variable variable = variables.get(expression.getName());
			if (variable == null) {
				variable = P.createVariable();
				variable.setName(expression.getName());
				formulas.getVariables().add(variable);
				variables.put(expression.getName(), variable);
			}
			VariableAccess access = P.createVariableAccess();
			access.setVariable(variable);
			return access;
		}
		Formula formula;
		List<Formula> operands;
		if (expression.getOperator().equals("not")) {
			formula = P.createNot();
			operands = ((Not) formula).getUnaryOperands();
		} else if (expression.getOperator().equals("and") || expression.getOperator().equals("or")) {
			formula = expression.getOperator().equals("and") ? P.createAnd() : P.createOr();
			operands = ((NAryOperator) formula).getNAryOperands();
		} else {
			formula = expression.getOperator().equals("implies") ? P.createImplies() : P.createIff();
			operands = ((BinaryOperator) formula).getBinaryOperands();
		}
		for (Expression operand : expression.getOperands())
			operands.add(formula(operand, formulas, variables));
		return formula;
	}
}
