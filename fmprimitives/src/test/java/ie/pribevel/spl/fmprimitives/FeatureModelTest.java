/*
 * Builds one model that uses all sixteen concrete classes and checks the derived parent,
 * subfeature, group and operand queries. It then saves the model as XMI to a temporary file, loads
 * it into a fresh resource set, and compares the copy by class, name, configuration source,
 * operand names and a few values reached by index.
 */
package ie.pribevel.spl.fmprimitives;

import static org.junit.Assert.*;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.proplogic.Not;
import ie.pribevel.spl.proplogic.ProplogicFactory;
import ie.pribevel.spl.proplogic.SetOfFormulas;
import ie.pribevel.spl.proplogic.Variable;
import ie.pribevel.spl.proplogic.VariableAccess;
import ie.ucd.config.mappings.ConstraintPrimitive;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

/**
 * A feature model with every primitive type: derived members, and a save and reload as XMI.
 */
public class FeatureModelTest {
	private static final FmprimitivesFactory F = FmprimitivesFactory.eINSTANCE;
	/**
	 * JUnit makes a new instance for each test method, so each test gets a new model.
	 */
	private final FeatureModel model = F.createFeatureModel();

	/**
	 * Features are appended in call order, which the index-based lookups after the reload rely on.
	 */
	private Feature feature(String name) {
		Feature feature = F.createFeature();
		feature.setName(name);
		model.getFeatures().add(feature);
		return feature;
	}

	/**
	 * Names the primitive, adds it to the model and hands it back with its own type so calls can
	 * chain.
	 */
	private <T extends FeatureModelPrimitive> T add(T primitive, String name) {
		primitive.setName(name);
		model.getPrimitives().add(primitive);
		return primitive;
	}

	@Test
	public void everyPrimitiveDerivesAndSurvivesXmi() throws Exception {
		Feature car = feature("Car"), engine = feature("Engine"), radio = feature("Radio");
		Feature gas = feature("Gas"), electric = feature("Electric"), a = feature("A"), b = feature("B");
		FeatureHasSubfeature mandatory = add(F.createFeatureHasMandatorySubfeature(), "m");
		mandatory.setParent(car);
		mandatory.setSubfeature(engine);
		FeatureHasSubfeature optional = add(F.createFeatureHasOptionalSubfeature(), "o");
		optional.setParent(car);
		optional.setSubfeature(radio);
		group(add(F.createAlternativeGroup(), "alt"), engine, gas, electric);
		FeatureGroup plain = group(add(F.createFeatureGroup(), "plain"), car, a, b);
		// Setting the group also sets the group's groupHasMin through the opposite reference,
		// which the next line reads.
		add(F.createGroupHasMin(), "min").setGroup(plain);
		plain.getGroupHasMin().setMin(1);
		add(F.createGroupHasMax(), "max").setGroup(plain);
		plain.getGroupHasMax().setMax(2);
		// Radio's or group has a parent link but no children.
		group(add(F.createOrGroup(), "or"), radio);
		Requires requires = add(F.createRequires(), "req");
		requires.getSources().add(radio);
		requires.getTargets().add(electric);
		add(F.createMutualExclusive(), "mutex").getRelatedFeatures().addAll(Arrays.asList(gas, radio));
		SelectedFeature selected = add(F.createSelectedFeature(), "Car_selected");
		selected.setFeature(car);
		selected.setConfigurationSource(ConfigurationSource.MODEL);
		add(F.createEliminatedFeature(), "A_eliminated").setFeature(a);
		add(F.createConstraintPrimitive(), "not Gas").setConstraint(notGas());

		// Car has no link of either kind; Engine gets its parent from the mandatory link, and
		// Electric gets its parent through its group.
		assertNull(car.getParent());
		assertEquals(car, engine.getParent());
		assertEquals(engine, electric.getParent());
		assertEquals(Arrays.asList(engine, radio), car.getSubfeatures());
		assertEquals(Collections.singletonList(plain), car.getChildGroups());
		assertEquals(Arrays.asList(a, b), plain.getChildren());
		assertEquals(Arrays.asList(car, a, b), plain.getOperands());
		assertEquals(Arrays.asList(radio, electric), requires.getOperands());
		// The last primitive is the not Gas constraint, which is expected to have Gas as its only
		// operand.
		assertEquals(Collections.singletonList(gas), model.getPrimitives().get(model.getPrimitives().size() - 1).getOperands());
		// The selected primitive reached Car's list only through the opposite reference.
		assertEquals(Collections.singletonList(selected), car.getSelectedFeature());

		FeatureModel loaded = reload();
		assertEquals(model.getFeatures().size(), loaded.getFeatures().size());
		assertEquals(model.getPrimitives().size(), loaded.getPrimitives().size());
		// Operands are compared by name because loaded features are different objects; every
		// primitive except the selected one should keep the USER default.
		for (int i = 0; i < model.getPrimitives().size(); i++) {
			FeatureModelPrimitive before = model.getPrimitives().get(i), after = loaded.getPrimitives().get(i);
			assertEquals(before.eClass(), after.eClass());
			assertEquals(before.getName(), after.getName());
			assertEquals(before.getConfigurationSource(), after.getConfigurationSource());
			assertEquals(names(before.getOperands()), names(after.getOperands()));
		}
		// Index 4 is Electric by creation order, and its parent still resolves through the
		// reloaded group links.
		Feature loadedElectric = loaded.getFeatures().get(4);
		assertEquals("Engine", loadedElectric.getParent().getName());
		assertEquals(ConfigurationSource.MODEL, loaded.getFeatures().get(0).getSelectedFeature().get(0).getConfigurationSource());
		// The plain group's position in the original list finds its loaded copy, since saving
		// keeps the order.
		assertEquals(2, ((FeatureGroup) loaded.getPrimitives().get(model.getPrimitives().indexOf(plain))).getGroupHasMax().getMax());
		SetOfFormulas constraint = ((ConstraintPrimitive) loaded.getPrimitives().get(loaded.getPrimitives().size() - 1)).getConstraint();
		// The access inside Not must point at the very variable listed in the loaded set, not at a
		// copy.
		VariableAccess access = (VariableAccess) ((Not) constraint.getFormulas().get(0)).getUnaryOperands().get(0);
		assertSame(constraint.getVariables().get(0), access.getVariable());
	}

	private FeatureGroup group(FeatureGroup group, Feature parent, Feature... children) {
		// Setting the group fills the group's groupHasParent, which the next line then gives its
		// parent. Child links are named like alt_Gas.
		add(F.createGroupHasParent(), group.getName() + "_parent").setGroup(group);
		group.getGroupHasParent().setParent(parent);
		for (Feature child : children) {
			GroupHasChild groupHasChild = add(F.createGroupHasChild(), group.getName() + "_" + child.getName());
			groupHasChild.setGroup(group);
			groupHasChild.setChild(child);
		}
		return group;
	}

	/**
	 * Builds the formula not Gas, with the access pointing at the variable listed in the set.
	 */
	private SetOfFormulas notGas() {
		ProplogicFactory p = ProplogicFactory.eINSTANCE;
		SetOfFormulas formulas = p.createSetOfFormulas();
		Variable gas = p.createVariable();
		gas.setName("Gas");
		formulas.getVariables().add(gas);
		VariableAccess access = p.createVariableAccess();
		access.setVariable(gas);
		Not not = p.createNot();
		not.getUnaryOperands().add(access);
		formulas.getFormulas().add(not);
		return formulas;
	}

	/**
	 * Joins names with a trailing space after each, e.g. Car A B followed by a space, so lists can
	 * be compared across the reload.
	 */
	private String names(Iterable<Feature> features) {
		StringBuilder names = new StringBuilder();
		for (Feature feature : features)
			names.append(feature.getName()).append(' ');
		return names.toString();
	}

	/**
	 * Saves through one resource set and loads through a second, so the result comes from the file
	 * rather than from the objects in memory.
	 */
	private FeatureModel reload() throws Exception {
		File file = File.createTempFile("model", ".fmprimitives");
		file.deleteOnExit();
		Resource resource = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().add(model);
		resource.save(null);
		return (FeatureModel) resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}

	private ResourceSetImpl resourceSet() {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		// The star key maps every file extension to XMI, and registering the package in this set
		// lets its namespace URI resolve on load.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(FmprimitivesPackage.eNS_URI, FmprimitivesPackage.eINSTANCE);
		return resourceSet;
	}
}
