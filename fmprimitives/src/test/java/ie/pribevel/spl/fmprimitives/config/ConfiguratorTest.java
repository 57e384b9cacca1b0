/*
 * Builds a small car feature model from primitives and checks how the configurator derives
 * consequences, legal domains, change notifications and explanations from it. Each test starts
 * from a fresh model made by build(), adds decisions through decide(), and reads the results back.
 * consequences() turns every consequence primitive into one sorted string, so whole sets can be
 * compared at once. The contradiction test also attaches a handler to the Configurator's logger to
 * count the records it writes.
 */
package ie.pribevel.spl.fmprimitives.config;

import static org.junit.Assert.*;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.EliminatedFeature;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.FmprimitivesFactory;
import ie.pribevel.spl.fmprimitives.GroupHasChild;
import ie.pribevel.spl.fmprimitives.Requires;
import ie.pribevel.spl.fmprimitives.SelectedFeature;
import ie.pribevel.spl.fmprimitives.config.notification.ChangedModelElements;
import ie.pribevel.spl.proplogic.And;
import ie.pribevel.spl.proplogic.Formula;
import ie.pribevel.spl.proplogic.Iff;
import ie.pribevel.spl.proplogic.Not;
import ie.pribevel.spl.proplogic.ProplogicFactory;
import ie.pribevel.spl.proplogic.SetOfFormulas;
import ie.pribevel.spl.proplogic.Variable;
import ie.pribevel.spl.proplogic.VariableAccess;
import ie.ucd.config.mappings.ConstraintPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * The configuration engine on a car: Car has the mandatory chain Body, Frame; optional Engine with
 * the alternatives Petrol, Electric; optional Extras with the or group Radio, Navi; optional
 * Sunroof; a plain group of Seats, Belts (1 to 1) where the model selects Belts; Navi requires
 * Electric; Electric excludes Sunroof; and the constraint Frame <-> !(!Radio & !Petrol).
 */
public class ConfiguratorTest {
	private static final FmprimitivesFactory F = FmprimitivesFactory.eINSTANCE;
	/**
	 * These follow from the model alone: Body and Frame follow Car through the mandatory chain,
	 * and Seats is eliminated because the interior group allows exactly one child and Belts is
	 * already selected.
	 */
	private static final String MODEL_CONSEQUENCES = "[Body_selected MODELCONSEQUENCE, Car_selected MODELCONSEQUENCE, "
			+ "Frame_selected MODELCONSEQUENCE, Seats_eliminated MODELCONSEQUENCE]";
	/**
	 * JUnit makes a new test instance for each test method, so no test sees another test's
	 * decisions.
	 */
	private final FeatureModel model = build();

	@Test
	public void initializationReplacesSavedConsequencesWithDerivedOnes() {
		SelectedFeature saved = decide(F.createSelectedFeature(), "Radio");
		// A consequence saved from an earlier session must not survive initialization, which
		// rebuilds consequences from the decisions alone.
		saved.setConfigurationSource(ConfigurationSource.USERCONSEQUENCE);
		model.initializeConfigurator();
		assertEquals(MODEL_CONSEQUENCES, consequences());
		assertTrue(feature("Radio").getSelectedFeature().isEmpty());
		assertEquals(Arrays.asList(true), feature("Frame").computeLegalDomain());
		assertEquals(Arrays.asList(false), feature("Seats").computeLegalDomain());
		// Navi stays open because, with Frame true, the constraint needs only Radio or Petrol, and
		// either can satisfy it.
		assertEquals(Arrays.asList(true, false), feature("Navi").computeLegalDomain());
	}

	@Test
	public void userDecisionAddsConsequencesAndUndoingItRemovesThem() {
		model.initializeConfigurator();
		List<ChangedModelElements> notifications = new ArrayList<ChangedModelElements>();
		// Collects each change set the configurator publishes, so the test can check how many
		// there are and what they contain.
		model.getPrimitivesObservable().addObserver((observable, changes) -> notifications.add((ChangedModelElements) changes));
		Feature navi = feature("Navi");
		SelectedFeature decision = decide(F.createSelectedFeature(), "Navi");

		// Navi requires Electric; Electric forces its group parent Engine and, through the
		// alternative group, eliminates Petrol; the exclusion eliminates Sunroof; Extras is Navi's
		// group parent; and with Frame true and Petrol false, the constraint forces Radio.
		assertEquals("[Body_selected MODELCONSEQUENCE, Car_selected MODELCONSEQUENCE, Electric_selected USERCONSEQUENCE, "
				+ "Engine_selected USERCONSEQUENCE, Extras_selected USERCONSEQUENCE, Frame_selected MODELCONSEQUENCE, "
				+ "Petrol_eliminated USERCONSEQUENCE, Radio_selected USERCONSEQUENCE, Seats_eliminated MODELCONSEQUENCE, "
				+ "Sunroof_eliminated USERCONSEQUENCE]", consequences());
		// The expected order matches the order in which build() adds the features. The decided
		// Navi itself is reported only as a user decision.
		List<Feature> changed = Arrays.asList(feature("Engine"), feature("Petrol"), feature("Electric"),
				feature("Extras"), feature("Radio"), feature("Sunroof"));
		// One decision produces exactly one notification, however many features it changes.
		assertEquals(1, notifications.size());
		assertEquals(Collections.singletonList(decision), new ArrayList<Object>(notifications.get(0).getUserDecisions()));
		assertEquals(changed, new ArrayList<Feature>(notifications.get(0).getConsequenceFeatures()));
		assertEquals(Arrays.asList(true), navi.computeLegalDomain());
		assertEquals(Arrays.asList(false), feature("Petrol").computeLegalDomain());

		model.getPrimitives().remove(navi.getSelectedFeature().get(0)); // as ModelManager.undecideFeature
		assertEquals(MODEL_CONSEQUENCES, consequences());
		// The undo publishes a second notification that carries the same decision object.
		assertEquals(2, notifications.size());
		assertEquals(Collections.singletonList(decision), new ArrayList<Object>(notifications.get(1).getUserDecisions()));
		// A copy keeps the first notification's expected list unchanged.
		List<Feature> undone = new ArrayList<Feature>(changed);
		undone.add(0, navi); // the undecided feature changes too
		assertEquals(undone, new ArrayList<Feature>(notifications.get(1).getConsequenceFeatures()));
		assertTrue(navi.getSelectedFeature().isEmpty());
		assertEquals(Arrays.asList(true, false), navi.computeLegalDomain());
	}

	@Test
	public void explanationIsTheDecisionOrAMinimalSetOfPrimitives() {
		// Before initialization no explanation is computed, so the list is empty.
		assertTrue(feature("Sunroof").explain().getPrimitives().isEmpty());
		model.initializeConfigurator();
		SelectedFeature decision = decide(F.createSelectedFeature(), "Navi");
		// A decided feature is explained by its own decision.
		assertEquals(Collections.singletonList(decision), feature("Navi").explain().getPrimitives());
		List<String> explanation = new ArrayList<String>();
		for (FeatureModelPrimitive primitive : feature("Radio").explain().getPrimitives())
			explanation.add(primitive.getName());
		// Mandatory chain to Frame, then the constraint demanding Radio or Petrol, while the
		// requirement and the fuel group rule out Petrol once Navi is chosen.
		assertEquals(Arrays.asList("Car_Body", "Body_Frame", "fuel", "Navi requires Electric",
				"Frame <-> !(!Radio & !Petrol)", "Navi_selected"), explanation);
		// Minimality check: removing any one of these primitives from a fresh model must leave
		// Radio undecided. The assertion message names the dropped primitive if that fails.
		for (String dropped : explanation) {
			FeatureModel reduced = build();
			// The decision is added before the removal, so dropping Navi_selected is also tested.
			decide(reduced, F.createSelectedFeature(), "Navi");
			reduced.getPrimitives().removeIf(primitive -> primitive.getName().equals(dropped));
			reduced.initializeConfigurator();
			assertEquals(dropped, Arrays.asList(true, false), feature(reduced, "Radio").computeLegalDomain());
		}
	}

	@Test
	public void contradictoryDecisionsGiveEmptyDomainsAndNoConsequences() {
		List<LogRecord> records = new ArrayList<LogRecord>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is attached before the contradiction is added, so the record logged for it
		// is captured.
		Logger.getLogger(Configurator.class.getName()).addHandler(handler);
		decide(F.createEliminatedFeature(), "Frame"); // as loaded from a file; the configurator was never initialized
		// Eliminating Frame conflicts with the mandatory chain from the selected Car, so no
		// assignment exists and every domain comes back empty.
		for (Feature feature : model.getFeatures())
			assertEquals(feature.getName(), Collections.emptyList(), feature.computeLegalDomain());
		// Detached before the assertions, so a failing assertion cannot leave it on the shared
		// logger.
		Logger.getLogger(Configurator.class.getName()).removeHandler(handler);
		assertEquals("[]", consequences());
		// Exactly one record: the contradiction is logged once, not once per feature queried.
		assertEquals(1, records.size());
	}

	private String consequences() {
		// Sorting removes any dependence on the order of the primitives list.
		TreeSet<String> consequences = new TreeSet<String>();
		for (FeatureModelPrimitive primitive : model.getPrimitives())
			if (primitive.getConfigurationSource().name().endsWith("CONSEQUENCE"))
				consequences.add(primitive.getName() + " " + primitive.getConfigurationSource());
		return consequences.toString();
	}

	private Feature feature(String name) {
		return feature(model, name);
	}

	private static Feature feature(FeatureModel model, String name) {
		for (Feature feature : model.getFeatures())
			if (feature.getName().equals(name))
				return feature;
		// An unknown name fails loudly, with the name as the message.
		throw new IllegalArgumentException(name);
	}

	private <T extends FeatureModelPrimitive> T decide(T decision, String feature) {
		return decide(model, decision, feature);
	}

	/** A selection or elimination of the feature, named as ModelManager names it. */
	private static <T extends FeatureModelPrimitive> T decide(FeatureModel model, T decision, String name) {
		// Only selections and eliminations are expected; any other primitive type fails the cast
		// below.
		boolean selected = decision instanceof SelectedFeature;
		// For example, "Navi" with a SelectedFeature becomes "Navi_selected".
		decision.setName(name + (selected ? "_selected" : "_eliminated"));
		if (selected)
			((SelectedFeature) decision).setFeature(feature(model, name));
		else
			((EliminatedFeature) decision).setFeature(feature(model, name));
		// Adding the primitive to the list is all it takes; once the configurator is initialized,
		// this addition alone produces the consequences and the notification.
		model.getPrimitives().add(decision);
		return decision;
	}

	private static FeatureModel build() {
		FeatureModel model = F.createFeatureModel();
		// This order fixes the order of features in notifications and in the domain loop.
		for (String name : "Car Body Frame Engine Petrol Electric Extras Radio Navi Sunroof Seats Belts".split(" ")) {
			Feature feature = F.createFeature();
			feature.setName(name);
			model.getFeatures().add(feature);
		}
		sub(model, F.createFeatureHasMandatorySubfeature(), "Car", "Body");
		sub(model, F.createFeatureHasMandatorySubfeature(), "Body", "Frame");
		for (String optional : new String[] { "Engine", "Extras", "Sunroof" })
			sub(model, F.createFeatureHasOptionalSubfeature(), "Car", optional);
		group(model, F.createAlternativeGroup(), "fuel", "Engine", "Petrol", "Electric");
		group(model, F.createOrGroup(), "extras", "Extras", "Radio", "Navi");
		FeatureGroup interior = group(model, F.createFeatureGroup(), "interior", "Car", "Seats", "Belts");
		// With both min and max at 1, exactly one of Seats and Belts can be chosen.
		add(model, F.createGroupHasMin(), "interior_min").setGroup(interior);
		interior.getGroupHasMin().setMin(1);
		add(model, F.createGroupHasMax(), "interior_max").setGroup(interior);
		interior.getGroupHasMax().setMax(1);
		// The MODEL source marks this as part of the model rather than a user choice, so
		// consequences() does not list it.
		decide(model, F.createSelectedFeature(), "Belts").setConfigurationSource(ConfigurationSource.MODEL);
		Requires requires = add(model, F.createRequires(), "Navi requires Electric");
		requires.getSources().add(feature(model, "Navi"));
		requires.getTargets().add(feature(model, "Electric"));
		add(model, F.createMutualExclusive(), "Electric excludes Sunroof").getRelatedFeatures()
				.addAll(Arrays.asList(feature(model, "Electric"), feature(model, "Sunroof")));
		add(model, F.createConstraintPrimitive(), "Frame <-> !(!Radio & !Petrol)").setConstraint(frameIffRadioOrPetrol());
		return model;
	}

	private static <T extends FeatureModelPrimitive> T add(FeatureModel model, T primitive, String name) {
		primitive.setName(name);
		model.getPrimitives().add(primitive);
		return primitive;
	}

	private static void sub(FeatureModel model, FeatureHasSubfeature primitive, String parent, String sub) {
		// Named parent_sub, for example "Car_Body", which is how the explanation test refers to
		// it.
		add(model, primitive, parent + "_" + sub).setParent(feature(model, parent));
		primitive.setSubfeature(feature(model, sub));
	}

	private static FeatureGroup group(FeatureModel model, FeatureGroup group, String name, String parent, String... children) {
		add(model, group, name);
		// The group's parent is held by its own primitive, named like "fuel_parent".
		add(model, F.createGroupHasParent(), name + "_parent").setGroup(group);
		group.getGroupHasParent().setParent(feature(model, parent));
		for (String child : children) {
			GroupHasChild groupHasChild = add(model, F.createGroupHasChild(), name + "_" + child);
			groupHasChild.setGroup(group);
			groupHasChild.setChild(feature(model, child));
		}
		return group;
	}

	/**
	 * !(!Radio & !Petrol) is Radio or Petrol, so Frame holds exactly when Radio or Petrol does.
	 */
	private static SetOfFormulas frameIffRadioOrPetrol() {
		ProplogicFactory p = ProplogicFactory.eINSTANCE;
		SetOfFormulas formulas = p.createSetOfFormulas();
		And neither = p.createAnd();
		neither.getNAryOperands().add(not(variable(formulas, "Radio")));
		neither.getNAryOperands().add(not(variable(formulas, "Petrol")));
		Iff iff = p.createIff();
		iff.getBinaryOperands().add(variable(formulas, "Frame"));
		iff.getBinaryOperands().add(not(neither));
		formulas.getFormulas().add(iff);
		return formulas;
	}

	private static Not not(Formula operand) {
		Not not = ProplogicFactory.eINSTANCE.createNot();
		not.getUnaryOperands().add(operand);
		return not;
	}

	/**
	 * Each call registers a new Variable in the set, so each name should be used once per formula
	 * set.
	 */
	private static VariableAccess variable(SetOfFormulas formulas, String name) {
		Variable variable = ProplogicFactory.eINSTANCE.createVariable();
		variable.setName(name);
		formulas.getVariables().add(variable);
		VariableAccess access = ProplogicFactory.eINSTANCE.createVariableAccess();
		access.setVariable(variable);
		return access;
	}
}
