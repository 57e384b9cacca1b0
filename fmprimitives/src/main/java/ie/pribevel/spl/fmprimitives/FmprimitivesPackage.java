/*
 * Describes the fmprimitives metamodel and exposes its classes, attributes and references as
 * constants. The package singleton comes from FmprimitivesPackageImpl.init when the interface is
 * first used. The nested Literals constants are looked up from that singleton by name, so each
 * name must match the metamodel exactly. Implementation classes such as ConstraintPrimitiveImpl
 * read and write their values through these constants, and Configurator compares notification
 * features against FEATURE_MODEL__PRIMITIVES.
 */
package ie.pribevel.spl.fmprimitives;

import ie.pribevel.spl.fmprimitives.impl.FmprimitivesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The fmprimitives metamodel: feature models as features and primitives.
 */
public interface FmprimitivesPackage extends EPackage {

	String eNAME = "fmprimitives";

	String eNS_URI = "http://pribevel.ie/spl/fmprimitives.ecore";

	String eNS_PREFIX = "fmprimitives";

	FmprimitivesPackage eINSTANCE = FmprimitivesPackageImpl.init();

	EClass getFeatureModel();

	/**
	 * The classes and features of the metamodel, which the implementation classes read and write
	 * reflectively.
	 */
	interface Literals {
		/**
		 * Only the feature model class has a typed getter on the package; every other class is
		 * found by its name.
		 */
		EClass FEATURE_MODEL = eINSTANCE.getFeatureModel();
		EReference FEATURE_MODEL__FEATURES = reference(FEATURE_MODEL, "features");
		EReference FEATURE_MODEL__PRIMITIVES = reference(FEATURE_MODEL, "primitives");

		EClass FEATURE = eClass("Feature");
		EAttribute FEATURE__NAME = attribute(FEATURE, "name");
		EReference FEATURE__FEATURE_HAS_SUBFEATURE = reference(FEATURE, "featureHasSubfeature");
		EReference FEATURE__FEATURE_HAS_PARENT = reference(FEATURE, "featureHasParent");
		EReference FEATURE__GROUP_HAS_PARENT = reference(FEATURE, "groupHasParent");
		EReference FEATURE__GROUP_HAS_CHILD = reference(FEATURE, "groupHasChild");
		EReference FEATURE__SELECTED_FEATURE = reference(FEATURE, "selectedFeature");
		EReference FEATURE__ELIMINATED_FEATURE = reference(FEATURE, "eliminatedFeature");

		EClass FEATURE_MODEL_PRIMITIVE = eClass("FeatureModelPrimitive");
		EAttribute FEATURE_MODEL_PRIMITIVE__NAME = attribute(FEATURE_MODEL_PRIMITIVE, "name");
		EAttribute FEATURE_MODEL_PRIMITIVE__CONFIGURATION_SOURCE = attribute(FEATURE_MODEL_PRIMITIVE,
				"configurationSource");

		EClass FEATURE_HAS_SUBFEATURE = eClass("FeatureHasSubfeature");
		EReference FEATURE_HAS_SUBFEATURE__PARENT = reference(FEATURE_HAS_SUBFEATURE, "parent");
		EReference FEATURE_HAS_SUBFEATURE__SUBFEATURE = reference(FEATURE_HAS_SUBFEATURE, "subfeature");
		/**
		 * The mandatory and optional subclasses add no features of their own; they inherit parent
		 * and subfeature.
		 */
		EClass FEATURE_HAS_MANDATORY_SUBFEATURE = eClass("FeatureHasMandatorySubfeature");
		EClass FEATURE_HAS_OPTIONAL_SUBFEATURE = eClass("FeatureHasOptionalSubfeature");

		EClass FEATURE_GROUP = eClass("FeatureGroup");
		EReference FEATURE_GROUP__GROUP_HAS_CHILD = reference(FEATURE_GROUP, "groupHasChild");
		EReference FEATURE_GROUP__GROUP_HAS_PARENT = reference(FEATURE_GROUP, "groupHasParent");
		EReference FEATURE_GROUP__GROUP_HAS_MIN = reference(FEATURE_GROUP, "groupHasMin");
		EReference FEATURE_GROUP__GROUP_HAS_MAX = reference(FEATURE_GROUP, "groupHasMax");
		/**
		 * Or and alternative groups likewise only inherit the group's references; their
		 * cardinality comes from their type.
		 */
		EClass OR_GROUP = eClass("OrGroup");
		EClass ALTERNATIVE_GROUP = eClass("AlternativeGroup");

		EClass GROUP_HAS_PARENT = eClass("GroupHasParent");
		EReference GROUP_HAS_PARENT__GROUP = reference(GROUP_HAS_PARENT, "group");
		EReference GROUP_HAS_PARENT__PARENT = reference(GROUP_HAS_PARENT, "parent");
		EClass GROUP_HAS_CHILD = eClass("GroupHasChild");
		EReference GROUP_HAS_CHILD__GROUP = reference(GROUP_HAS_CHILD, "group");
		EReference GROUP_HAS_CHILD__CHILD = reference(GROUP_HAS_CHILD, "child");
		EClass GROUP_HAS_MIN = eClass("GroupHasMin");
		EReference GROUP_HAS_MIN__GROUP = reference(GROUP_HAS_MIN, "group");
		/**
		 * Bounds are plain int attributes on their own primitives, not on the group.
		 */
		EAttribute GROUP_HAS_MIN__MIN = attribute(GROUP_HAS_MIN, "min");
		EClass GROUP_HAS_MAX = eClass("GroupHasMax");
		EReference GROUP_HAS_MAX__GROUP = reference(GROUP_HAS_MAX, "group");
		EAttribute GROUP_HAS_MAX__MAX = attribute(GROUP_HAS_MAX, "max");

		EClass REQUIRES = eClass("Requires");
		EReference REQUIRES__SOURCES = reference(REQUIRES, "sources");
		EReference REQUIRES__TARGETS = reference(REQUIRES, "targets");
		EClass MUTUAL_EXCLUSIVE = eClass("MutualExclusive");
		EReference MUTUAL_EXCLUSIVE__RELATED_FEATURES = reference(MUTUAL_EXCLUSIVE, "relatedFeatures");
		EClass SELECTED_FEATURE = eClass("SelectedFeature");
		EReference SELECTED_FEATURE__FEATURE = reference(SELECTED_FEATURE, "feature");
		EClass ELIMINATED_FEATURE = eClass("EliminatedFeature");
		EReference ELIMINATED_FEATURE__FEATURE = reference(ELIMINATED_FEATURE, "feature");

		/**
		 * A class of another package's interface, yet looked up in this metamodel.
		 */
		EClass CONSTRAINT_PRIMITIVE = eClass("ConstraintPrimitive");
		EReference CONSTRAINT_PRIMITIVE__CONSTRAINT = reference(CONSTRAINT_PRIMITIVE, "constraint");

		/**
		 * Returns null for a name the package lacks, and reference or attribute would then fail
		 * with a NullPointerException while Literals initializes.
		 */
		static EClass eClass(String name) {
			return (EClass) eINSTANCE.getEClassifier(name);
		}

		/**
		 * Inherited features are found too; a ClassCastException follows if the name belongs to an
		 * attribute rather than a reference.
		 */
		static EReference reference(EClass owner, String name) {
			return (EReference) owner.getEStructuralFeature(name);
		}

		static EAttribute attribute(EClass owner, String name) {
			return (EAttribute) owner.getEStructuralFeature(name);
		}
	}
}
