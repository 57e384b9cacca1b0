package ie.pribevel.spl.fmprimitives.config;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.AlternativeGroup;
import ie.pribevel.spl.fmprimitives.EliminatedFeature;
import ie.pribevel.spl.fmprimitives.Explanation;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureHasMandatorySubfeature;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.FmprimitivesFactory;
import ie.pribevel.spl.fmprimitives.MutualExclusive;
import ie.pribevel.spl.fmprimitives.OrGroup;
import ie.pribevel.spl.fmprimitives.Requires;
import ie.pribevel.spl.fmprimitives.SelectedFeature;
import ie.pribevel.spl.fmprimitives.config.notification.ChangedModelElements;
import ie.pribevel.spl.proplogic.And;
import ie.pribevel.spl.proplogic.BinaryOperator;
import ie.pribevel.spl.proplogic.Formula;
import ie.pribevel.spl.proplogic.Iff;
import ie.pribevel.spl.proplogic.Implies;
import ie.pribevel.spl.proplogic.NAryOperator;
import ie.pribevel.spl.proplogic.Not;
import ie.pribevel.spl.proplogic.Or;
import ie.pribevel.spl.proplogic.VariableAccess;
import ie.ucd.config.mappings.ConstraintPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;
import java.util.logging.Logger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.sat4j.core.VecInt;
import org.sat4j.minisat.SolverFactory;
import org.sat4j.specs.ContradictionException;
import org.sat4j.specs.ISolver;
import org.sat4j.specs.IVecInt;
import org.sat4j.specs.TimeoutException;

/**
 * The configuration engine of a feature model. It reads the model as a propositional formula, one
 * variable per feature, and keeps the consequences of the current decisions in the model's
 * primitives as SelectedFeature / EliminatedFeature primitives with source MODELCONSEQUENCE or
 * USERCONSEQUENCE. Each primitive's clauses are guarded by a selector variable, so the solver can
 * check the model with any subset of the primitives; the root axiom is unguarded. Observers hear
 * of each user decision added to or removed from the model with a {@link ChangedModelElements}.
 */
public class Configurator extends Observable {
	private static final Logger log = Logger.getLogger(Configurator.class.getName());

	private final FeatureModel model;
	private boolean initialized = false;

	// the state of the last derivation
	private ISolver solver;
	private Map<Object, Integer> vars;
	private Map<String, Feature> featuresByName;
	private Map<FeatureModelPrimitive, Integer> selectors;
	private Map<Feature, Boolean> forced;
	private boolean contradiction;

	private final AdapterImpl primitivesAdapter = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification msg) {
			if (msg.getFeature() != FEATURE_MODEL__PRIMITIVES)
				return;
			Object primitive = msg.getEventType() == Notification.ADD ? msg.getNewValue()
					: msg.getEventType() == Notification.REMOVE ? msg.getOldValue() : null;
			// the engine's own changes are consequences, which start no new round
			if (!(primitive instanceof FeatureModelPrimitive) || !isUserDecision((FeatureModelPrimitive) primitive))
				return;
			Set<Feature> changed = new LinkedHashSet<Feature>();
			if (msg.getEventType() == Notification.REMOVE) {
				// the feature of a removed decision changes state, though the decision no longer names it
				changed.add(feature((FeatureModelPrimitive) primitive));
				setFeature((FeatureModelPrimitive) primitive, null);
			}
			changed.addAll(update());
			setChanged();
			notifyObservers(new ChangedModelElements(
					Collections.singletonList((FeatureModelPrimitive) primitive), changed));
		}
	};

	public Configurator(FeatureModel model) {
		this.model = model;
	}

	/**
	 * Drops the consequences the model holds, derives those of its current decisions, and from
	 * then on follows the user decisions added to and removed from its primitives.
	 */
	public void initialize() {
		for (FeatureModelPrimitive primitive : new ArrayList<FeatureModelPrimitive>(model.getPrimitives()))
			if (isConsequence(primitive)) {
				model.getPrimitives().remove(primitive);
				setFeature(primitive, null);
			}
		update();
		if (!initialized)
			model.eAdapters().add(primitivesAdapter);
		initialized = true;
	}

	public EList<Boolean> computeLegalDomain(Feature feature) {
		if (!initialized)
			initialize();
		EList<Boolean> domain = new BasicEList<Boolean>();
		Boolean value = forced.get(feature);
		if (!contradiction && (value == null || value))
			domain.add(true);
		if (!contradiction && (value == null || !value))
			domain.add(false);
		return domain;
	}

	/**
	 * A decision explains itself; a forced value is explained by a smallest set of the model's
	 * primitives forcing it, found by dropping each primitive in turn and keeping it only if the
	 * value is no longer forced without it.
	 */
	public Explanation explain(Feature feature) {
		if (!initialized)
			initialize();
		Explanation explanation = new Explanation();
		FeatureModelPrimitive decision = decision(feature);
		if (decision != null) {
			explanation.getPrimitives().add(decision);
			return explanation;
		}
		if (!forced.containsKey(feature))
			return explanation;
		int opposite = forced.get(feature) ? -var(feature) : var(feature);
		List<FeatureModelPrimitive> kept = new ArrayList<FeatureModelPrimitive>(selectors.keySet());
		for (int i = kept.size() - 1; i >= 0; i--) {
			FeatureModelPrimitive primitive = kept.remove(i);
			if (isSatisfiable(kept, opposite))
				kept.add(i, primitive);
		}
		explanation.getPrimitives().addAll(kept);
		return explanation;
	}

	/**
	 * Derives the consequences again and brings the consequence primitives in line with them.
	 * Returns the features whose consequence changed.
	 */
	private Set<Feature> update() {
		derive();
		Map<Feature, FeatureModelPrimitive> old = new HashMap<Feature, FeatureModelPrimitive>();
		for (FeatureModelPrimitive primitive : model.getPrimitives())
			if (isConsequence(primitive))
				old.put(feature(primitive), primitive);
		List<FeatureModelPrimitive> modelPrimitives = new ArrayList<FeatureModelPrimitive>();
		for (FeatureModelPrimitive primitive : selectors.keySet())
			if (!isUserDecision(primitive))
				modelPrimitives.add(primitive);

		Set<Feature> changed = new LinkedHashSet<Feature>();
		for (Feature feature : model.getFeatures()) {
			Boolean value = decision(feature) != null ? null : forced.get(feature);
			ConfigurationSource source = value == null ? null
					: isSatisfiable(modelPrimitives, value ? -var(feature) : var(feature))
							? ConfigurationSource.USERCONSEQUENCE : ConfigurationSource.MODELCONSEQUENCE;
			FeatureModelPrimitive current = old.get(feature);
			boolean unchanged = current == null ? value == null
					: value != null && value.equals(current instanceof SelectedFeature)
							&& source == current.getConfigurationSource();
			if (unchanged)
				continue;
			changed.add(feature);
			if (current != null) {
				model.getPrimitives().remove(current);
				setFeature(current, null);
			}
			if (value != null) {
				FeatureModelPrimitive consequence = value ? FmprimitivesFactory.eINSTANCE.createSelectedFeature()
						: FmprimitivesFactory.eINSTANCE.createEliminatedFeature();
				consequence.setName(feature.getName() + (value ? "_selected" : "_eliminated"));
				consequence.setConfigurationSource(source);
				setFeature(consequence, feature);
				model.getPrimitives().add(consequence);
			}
		}
		return changed;
	}

	/**
	 * Encodes the model's primitives, except the consequences, and finds the forced values of its
	 * features.
	 */
	private void derive() {
		solver = SolverFactory.newDefault();
		vars = new HashMap<Object, Integer>();
		featuresByName = new HashMap<String, Feature>();
		selectors = new LinkedHashMap<FeatureModelPrimitive, Integer>();
		forced = new HashMap<Feature, Boolean>();
		contradiction = false;
		for (Feature feature : model.getFeatures()) {
			var(feature);
			if (!featuresByName.containsKey(feature.getName()))
				featuresByName.put(feature.getName(), feature);
		}
		try {
			for (Feature feature : model.getFeatures())
				if (feature.getParent() == null) {
					clause(var(feature));
					break;
				}
			for (FeatureModelPrimitive primitive : model.getPrimitives())
				if (!isConsequence(primitive))
					encode(primitive);
			contradiction = !isSatisfiable(selectors.keySet());
		} catch (ContradictionException e) {
			contradiction = true;
		}
		if (contradiction) {
			log.warning("The decisions of the feature model contradict each other: no consequences derived.");
			return;
		}
		Map<Feature, Boolean> values = new HashMap<Feature, Boolean>();
		for (Feature feature : model.getFeatures())
			values.put(feature, solver.model(var(feature)));
		for (Feature feature : model.getFeatures())
			if (!isSatisfiable(selectors.keySet(), values.get(feature) ? -var(feature) : var(feature)))
				forced.put(feature, values.get(feature));
	}

	/**
	 * Adds the clauses of a primitive, each guarded by the primitive's selector.
	 */
	private void encode(FeatureModelPrimitive primitive) throws ContradictionException {
		int s = newVar();
		if (primitive instanceof FeatureHasSubfeature) {
			int parent = var(((FeatureHasSubfeature) primitive).getParent());
			int sub = var(((FeatureHasSubfeature) primitive).getSubfeature());
			clause(-s, -sub, parent);
			if (primitive instanceof FeatureHasMandatorySubfeature)
				clause(-s, -parent, sub);
		} else if (primitive instanceof FeatureGroup) {
			FeatureGroup group = (FeatureGroup) primitive;
			int parent = var(group.getGroupHasParent().getParent());
			EList<Feature> children = group.getChildren();
			int min = group instanceof OrGroup || group instanceof AlternativeGroup ? 1
					: group.getGroupHasMin() == null ? 0 : group.getGroupHasMin().getMin();
			int max = group instanceof AlternativeGroup ? 1
					: group instanceof OrGroup || group.getGroupHasMax() == null ? children.size()
							: group.getGroupHasMax().getMax();
			IVecInt chosen = new VecInt(), dropped = new VecInt();
			for (Feature child : children) {
				clause(-s, -var(child), parent);
				chosen.push(var(child));
				dropped.push(-var(child));
			}
			atLeast(chosen, min, s, parent);
			atLeast(dropped, children.size() - max, s, parent);
		} else if (primitive instanceof Requires) {
			for (Feature source : ((Requires) primitive).getSources())
				for (Feature target : ((Requires) primitive).getTargets())
					clause(-s, -var(source), var(target));
		} else if (primitive instanceof MutualExclusive) {
			EList<Feature> related = ((MutualExclusive) primitive).getRelatedFeatures();
			for (int i = 0; i < related.size(); i++)
				for (int j = i + 1; j < related.size(); j++)
					clause(-s, -var(related.get(i)), -var(related.get(j)));
		} else if (primitive instanceof ConstraintPrimitive) {
			if (((ConstraintPrimitive) primitive).getConstraint() != null)
				for (Formula formula : ((ConstraintPrimitive) primitive).getConstraint().getFormulas())
					clause(-s, tseitin(formula));
		} else if (isSelection(primitive)) {
			clause(-s, primitive instanceof SelectedFeature ? var(feature(primitive)) : -var(feature(primitive)));
		} else {
			return;
		}
		selectors.put(primitive, s);
	}

	/**
	 * At least k of the literals when all conditions hold: each of k fresh literals, which count
	 * towards k, is allowed only when a condition fails.
	 */
	private void atLeast(IVecInt literals, int k, int... conditions) throws ContradictionException {
		if (k <= 0)
			return;
		for (int i = 0; i < k; i++) {
			int excuse = newVar();
			IVecInt clause = new VecInt(new int[] { -excuse });
			for (int condition : conditions)
				clause.push(-condition);
			solver.addClause(clause);
			literals.push(excuse);
		}
		solver.addAtLeast(literals, k);
	}

	/**
	 * A literal equivalent to the formula, defined by the Tseitin clauses of its operators.
	 * Variables are matched to the model's features by name.
	 */
	private int tseitin(Formula formula) throws ContradictionException {
		if (formula instanceof VariableAccess) {
			String name = ((VariableAccess) formula).getVariable().getName();
			return var(featuresByName.containsKey(name) ? featuresByName.get(name) : name);
		}
		if (formula instanceof Not)
			return -tseitin(((Not) formula).getUnaryOperands().get(0));
		int t = newVar();
		if (formula instanceof And || formula instanceof Or) {
			boolean and = formula instanceof And;
			IVecInt all = new VecInt(new int[] { and ? t : -t });
			for (Formula operand : ((NAryOperator) formula).getNAryOperands()) {
				int o = tseitin(operand);
				clause(and ? -t : t, and ? o : -o); // And: t -> o; Or: o -> t
				all.push(and ? -o : o); // And: all operands -> t; Or: t -> some operand
			}
			solver.addClause(all);
			return t;
		}
		int a = tseitin(((BinaryOperator) formula).getBinaryOperands().get(0));
		int b = tseitin(((BinaryOperator) formula).getBinaryOperands().get(1));
		if (formula instanceof Implies) {
			clause(-t, -a, b);
			clause(t, a);
			clause(t, -b);
		} else if (formula instanceof Iff) {
			clause(-t, -a, b);
			clause(-t, a, -b);
			clause(t, a, b);
			clause(t, -a, -b);
		} else {
			throw new IllegalArgumentException("Unsupported formula " + formula.eClass().getName());
		}
		return t;
	}

	private boolean isSatisfiable(Collection<FeatureModelPrimitive> primitives, int... literals) {
		IVecInt assumptions = new VecInt(literals);
		for (FeatureModelPrimitive primitive : primitives)
			assumptions.push(selectors.get(primitive));
		try {
			return solver.isSatisfiable(assumptions);
		} catch (TimeoutException e) {
			throw new IllegalStateException(e);
		}
	}

	private void clause(int... literals) throws ContradictionException {
		solver.addClause(new VecInt(literals));
	}

	private int var(Object featureOrName) {
		if (!vars.containsKey(featureOrName))
			vars.put(featureOrName, newVar());
		return vars.get(featureOrName);
	}

	private int newVar() {
		return solver.nextFreeVarId(true);
	}

	/**
	 * The feature's first selection or elimination that is not a consequence.
	 */
	private static FeatureModelPrimitive decision(Feature feature) {
		List<FeatureModelPrimitive> decisions = new ArrayList<FeatureModelPrimitive>(feature.getSelectedFeature());
		decisions.addAll(feature.getEliminatedFeature());
		for (FeatureModelPrimitive decision : decisions)
			if (!isConsequence(decision))
				return decision;
		return null;
	}

	private static boolean isConsequence(FeatureModelPrimitive primitive) {
		return isSelection(primitive)
				&& (primitive.getConfigurationSource() == ConfigurationSource.USERCONSEQUENCE
						|| primitive.getConfigurationSource() == ConfigurationSource.MODELCONSEQUENCE);
	}

	private static boolean isUserDecision(FeatureModelPrimitive primitive) {
		return isSelection(primitive) && primitive.getConfigurationSource() == ConfigurationSource.USER;
	}

	private static boolean isSelection(FeatureModelPrimitive primitive) {
		return primitive instanceof SelectedFeature || primitive instanceof EliminatedFeature;
	}

	/**
	 * The feature of a SelectedFeature or EliminatedFeature, null for other primitives.
	 */
	private static Feature feature(FeatureModelPrimitive primitive) {
		if (primitive instanceof SelectedFeature)
			return ((SelectedFeature) primitive).getFeature();
		if (primitive instanceof EliminatedFeature)
			return ((EliminatedFeature) primitive).getFeature();
		return null;
	}

	private static void setFeature(FeatureModelPrimitive primitive, Feature feature) {
		if (primitive instanceof SelectedFeature)
			((SelectedFeature) primitive).setFeature(feature);
		else
			((EliminatedFeature) primitive).setFeature(feature);
	}
}
