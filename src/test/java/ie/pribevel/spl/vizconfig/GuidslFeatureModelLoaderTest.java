/*
 * Writes GUIDSL text to a temporary .m file and loads it through GuidslFeatureModelLoader. The
 * first test renders the feature tree as a compact string and checks the feature count, the single
 * Requires, the single MutualExclusive and the one general constraint along with its formula tree.
 * The second test checks that three inputs give null: a production without its closing semicolon,
 * text containing '$', and a path that does not exist. The helpers tree, formula and only turn the
 * loaded model into strings or pick out a single primitive for these checks.
 */
package ie.pribevel.spl.vizconfig;

import static java.util.stream.Collectors.joining;
import static org.junit.Assert.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureHasOptionalSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.MutualExclusive;
import ie.pribevel.spl.fmprimitives.OrGroup;
import ie.pribevel.spl.fmprimitives.Requires;
import ie.pribevel.spl.proplogic.SetOfFormulas;
import ie.pribevel.spl.proplogic.VariableAccess;
import ie.ucd.config.mappings.ConstraintPrimitive;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.junit.Test;

/**
 * GUIDSL files loaded through the loader: the feature tree, groups and constraints, and the
 * failures that give null.
 */
public class GuidslFeatureModelLoaderTest {

	/**
	 * The file is removed when the JVM exits.
	 */
	private FeatureModel load(String text) throws Exception {
		File file = File.createTempFile("model", ".m");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return new GuidslFeatureModelLoader().loadFeatureModel(file.getPath());
	}

	@Test
	public void loadsTreeGroupsAndConstraints() throws Exception {
		// The expected tree shows that the '+' choice of Body becomes an Or group, the plain
		// choices of Engine and Gear become Alt groups, and "Automatic DriveByWire :: Auto"
		// becomes a feature Auto with those two subfeatures.
		FeatureModel model = load("// a car\nCar : [Radio] Engine Body+ Gear :: MainCar ;\n"
				+ "Engine : Gasoline | Electric ;\n/* bodies */ Body : Sedan | Coupe | Van ;\n"
				+ "Gear : Manual | Automatic DriveByWire :: Auto ;\n%%\nRadio implies Electric ;\n"
				+ "Radio implies not Van ;\n(Sedan  or Coupe) and not Manual\n iff Electric ;\n"
				+ "## Car { disp=\"A car\" }\n");
		assertEquals("Car(Radio? Engine(Alt[Gasoline Electric]) Body(Or[Sedan Coupe Van])"
				+ " Gear(Alt[Manual Auto(Automatic DriveByWire)]))", tree(model.getFeatures().get(0)));
		// 14 features: Car, Radio, Engine, Gasoline, Electric, Body, Sedan, Coupe, Van, Gear,
		// Manual, Auto, Automatic and DriveByWire.
		assertEquals(14, model.getFeatures().size());
		assertEquals(22, model.getPrimitives().size());
		Requires requires = only(model, Requires.class);
		assertEquals("Radio Electric", requires.getSources().get(0).getName() + " "
				+ requires.getTargets().get(0).getName());
		assertEquals("Radio Van", only(model, MutualExclusive.class).getRelatedFeatures().stream()
				.map(Feature::getName).collect(joining(" ")));
		ConstraintPrimitive constraint = only(model, ConstraintPrimitive.class);
		// The name has the double space and the line break of the source collapsed into single
		// spaces.
		assertEquals("(Sedan or Coupe) and not Manual iff Electric", constraint.getName());
		SetOfFormulas formulas = constraint.getConstraint();
		// Sedan, Coupe, Manual and Electric, each once, however often they appear in the formula.
		assertEquals(4, formulas.getVariables().size());
		// Iff is the outermost node, so "and not Manual" is grouped before "iff Electric".
		assertEquals("Iff(And(Or(Sedan Coupe) Not(Manual)) Electric)", formula(formulas, formulas.getFormulas().get(0)));
	}

	@Test
	public void failuresReturnNull() throws Exception {
		assertNull(load("Car : Engine Body\nEngine : A | B ;\n"));
		assertNull(load("Car : Engine $ Body ;\n"));
		assertNull(new GuidslFeatureModelLoader().loadFeatureModel("/nonexistent/model.m"));
	}

	/**
	 * Subfeatures are listed before groups, "?" marks a feature whose parent link is an
	 * optional-subfeature relation, and parentheses are added only when there are children.
	 */
	private String tree(Feature feature) {
		List<String> children = new ArrayList<String>();
		for (Feature subfeature : feature.getSubfeatures())
			children.add(tree(subfeature));
		for (FeatureGroup group : feature.getChildGroups())
			children.add((group instanceof OrGroup ? "Or" : "Alt")
					+ group.getChildren().stream().map(this::tree).collect(joining(" ", "[", "]")));
		return feature.getName() + (feature.getFeatureHasParent() instanceof FeatureHasOptionalSubfeature ? "?" : "")
				+ (children.isEmpty() ? "" : children.stream().collect(joining(" ", "(", ")")));
	}

	/**
	 * A variable access prints its variable's name and asserts that the variable is held by the
	 * same formula set; any other node prints its EClass name and its contents, in order, in
	 * parentheses.
	 */
	private String formula(SetOfFormulas formulas, EObject formula) {
		if (formula instanceof VariableAccess) {
			assertSame(formulas, ((VariableAccess) formula).getVariable().eContainer());
			return ((VariableAccess) formula).getVariable().getName();
		}
		return formula.eClass().getName()
				+ formula.eContents().stream().map(f -> formula(formulas, f)).collect(joining(" ", "(", ")"));
	}

	/**
	 * Asserts that exactly one primitive of the type exists and returns it.
	 */
	private <T> T only(FeatureModel model, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Object primitive : model.getPrimitives())
			if (type.isInstance(primitive))
				found.add(type.cast(primitive));
		assertEquals(1, found.size());
		return found.get(0);
	}
}
