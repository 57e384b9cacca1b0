/*
 * Defines one data type for ConfigurationSource, a class hierarchy rooted at
 * FeatureModelPrimitive, and the attributes and references between the classes. The links from
 * features to subfeature, group, selected and eliminated primitives are pairs of opposite
 * references, so EMF keeps both ends in step. init builds, freezes and registers the package once,
 * and small helpers create each classifier and structural feature and attach it to its owner.
 */
package ie.pribevel.spl.fmprimitives.impl;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.*;
import ie.pribevel.spl.proplogic.ProplogicPackage;
import ie.ucd.config.mappings.ConstraintPrimitive;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the fmprimitives metamodel in code and registers it under its namespace URI.
 */
public class FmprimitivesPackageImpl extends EPackageImpl implements FmprimitivesPackage {

	/**
	 * The flag is set before the contents are built, so a nested init call during the build takes
	 * the registry branch instead of building a second package.
	 */
	private static boolean isInited = false;

	/**
	 * Kept in a field because getFeatureModel hands it out; it stays null until
	 * createPackageContents runs.
	 */
	private EClass featureModelEClass = null;

	private FmprimitivesPackageImpl() {
		// Sets the package's factory, which the loader and default-value conversion use to create
		// objects and enum values.
		super(eNS_URI, FmprimitivesFactory.eINSTANCE);
	}

	/**
	 * Creates, registers and returns the package; later calls return the registered one.
	 */
	public static FmprimitivesPackage init() {
		if (isInited)
			return (FmprimitivesPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		FmprimitivesPackageImpl thePackage = new FmprimitivesPackageImpl();
		isInited = true;
		// Contents are built before freezing and registration, so the registry never holds a
		// half-built package.
		thePackage.createPackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getFeatureModel() {
		return featureModelEClass;
	}

	private void createPackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		EcorePackage ecore = EcorePackage.eINSTANCE;

		EDataType configurationSource = EcoreFactory.eINSTANCE.createEDataType();
		configurationSource.setName("ConfigurationSource");
		configurationSource.setInstanceClass(ConfigurationSource.class);
		getEClassifiers().add(configurationSource);

		// Each supertype is created before its subclasses because every subclass receives its
		// supertype object. FeatureModelPrimitive and FeatureHasSubfeature are abstract, so
		// sixteen classes can be instantiated, matching the factory's cases.
		featureModelEClass = eClass("FeatureModel", FeatureModel.class, false);
		EClass feature = eClass("Feature", Feature.class, false);
		EClass primitive = eClass("FeatureModelPrimitive", FeatureModelPrimitive.class, true);
		EClass hasSubfeature = eClass("FeatureHasSubfeature", FeatureHasSubfeature.class, true, primitive);
		eClass("FeatureHasMandatorySubfeature", FeatureHasMandatorySubfeature.class, false, hasSubfeature);
		eClass("FeatureHasOptionalSubfeature", FeatureHasOptionalSubfeature.class, false, hasSubfeature);
		EClass group = eClass("FeatureGroup", FeatureGroup.class, false, primitive);
		eClass("OrGroup", OrGroup.class, false, group);
		eClass("AlternativeGroup", AlternativeGroup.class, false, group);
		EClass groupHasParent = eClass("GroupHasParent", GroupHasParent.class, false, primitive);
		EClass groupHasChild = eClass("GroupHasChild", GroupHasChild.class, false, primitive);
		EClass groupHasMin = eClass("GroupHasMin", GroupHasMin.class, false, primitive);
		EClass groupHasMax = eClass("GroupHasMax", GroupHasMax.class, false, primitive);
		EClass requires = eClass("Requires", Requires.class, false, primitive);
		EClass mutualExclusive = eClass("MutualExclusive", MutualExclusive.class, false, primitive);
		EClass selected = eClass("SelectedFeature", SelectedFeature.class, false, primitive);
		EClass eliminated = eClass("EliminatedFeature", EliminatedFeature.class, false, primitive);
		EClass constraint = eClass("ConstraintPrimitive", ConstraintPrimitive.class, false, primitive);

		// Only these two and the constraint below are containment: a model owns its features and
		// primitives, and every other reference just points into those lists.
		reference(featureModelEClass, "features", feature, true).setContainment(true);
		reference(featureModelEClass, "primitives", primitive, true).setContainment(true);

		attribute(feature, "name", ecore.getEString());
		attribute(primitive, "name", ecore.getEString());
		// The factory's createFromString converts this literal, so an unset source reads as USER.
		attribute(primitive, "configurationSource", configurationSource).setDefaultValueLiteral("USER");

		// Setting a primitive's single end, such as a link's parent, also adds the primitive to
		// the matching list on the feature, and the reverse holds as well.
		opposites(reference(feature, "featureHasSubfeature", hasSubfeature, true),
				reference(hasSubfeature, "parent", feature, false));
		// This reference is single on both sides, so a feature is the subfeature of at most one
		// link, and pointing a second link at it detaches the first.
		opposites(reference(feature, "featureHasParent", hasSubfeature, false),
				reference(hasSubfeature, "subfeature", feature, false));
		opposites(reference(feature, "groupHasParent", groupHasParent, true),
				reference(groupHasParent, "parent", feature, false));
		opposites(reference(feature, "groupHasChild", groupHasChild, true),
				reference(groupHasChild, "child", feature, false));
		opposites(reference(feature, "selectedFeature", selected, true),
				reference(selected, "feature", feature, false));
		opposites(reference(feature, "eliminatedFeature", eliminated, true),
				reference(eliminated, "feature", feature, false));

		opposites(reference(group, "groupHasChild", groupHasChild, true),
				reference(groupHasChild, "group", group, false));
		// A group has at most one parent, min and max primitive, but any number of child links.
		opposites(reference(group, "groupHasParent", groupHasParent, false),
				reference(groupHasParent, "group", group, false));
		opposites(reference(group, "groupHasMin", groupHasMin, false),
				reference(groupHasMin, "group", group, false));
		opposites(reference(group, "groupHasMax", groupHasMax, false),
				reference(groupHasMax, "group", group, false));
		// These are EInt attributes, so an unset min or max reads as 0.
		attribute(groupHasMin, "min", ecore.getEInt());
		attribute(groupHasMax, "max", ecore.getEInt());

		// Plain many-valued references without opposites, so features do not list the Requires or
		// MutualExclusive primitives that name them.
		reference(requires, "sources", feature, true);
		reference(requires, "targets", feature, true);
		reference(mutualExclusive, "relatedFeatures", feature, true);
		// Containment, so the formulas are saved inside the primitive and reloaded with it.
		reference(constraint, "constraint", ProplogicPackage.eINSTANCE.getSetOfFormulas(), false)
				.setContainment(true);
	}

	private EClass eClass(String name, Class<?> instanceClass, boolean isAbstract, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(isAbstract);
		for (EClass superType : superTypes)
			eClass.getESuperTypes().add(superType);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private EAttribute attribute(EClass owner, String name, EClassifier type) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	/**
	 * The lower bound stays at 0, so every reference may be unset or empty; many gives an
	 * unbounded list.
	 */
	private EReference reference(EClass owner, String name, EClass type, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? ETypedElement.UNBOUNDED_MULTIPLICITY : 1);
		owner.getEStructuralFeatures().add(reference);
		return reference;
	}

	/**
	 * Both ends must name each other for EMF to update one side when the other changes.
	 */
	private void opposites(EReference one, EReference other) {
		one.setEOpposite(other);
		other.setEOpposite(one);
	}
}
