/*
 * Turns metamodel classes into instances and ConfigurationSource literals into enum values, both
 * for code and for the XMI loader. init reuses the factory already held by the registered package,
 * and create picks a concrete implementation by the EClass's name. Each create method returns a
 * new, empty object.
 */
package ie.pribevel.spl.fmprimitives.impl;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.*;
import ie.ucd.config.mappings.ConstraintPrimitive;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Creates the objects of the fmprimitives metamodel, also for the XMI loader.
 */
public class FmprimitivesFactoryImpl extends EFactoryImpl implements FmprimitivesFactory {

	public static FmprimitivesFactory init() {
		// Reuses the factory of the package registered under the namespace URI when it has the
		// right type. Otherwise, for example when nothing is registered yet, a new factory is
		// made.
		EPackage registered = EPackage.Registry.INSTANCE.getEPackage(FmprimitivesPackage.eNS_URI);
		if (registered != null && registered.getEFactoryInstance() instanceof FmprimitivesFactory)
			return (FmprimitivesFactory) registered.getEFactoryInstance();
		return new FmprimitivesFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Because this matches on the name, these strings must equal the names the package gives
		// its classes, such as FeatureModel or OrGroup.
		switch (eClass.getName()) {
			case "FeatureModel": return createFeatureModel();
			case "Feature": return createFeature();
			case "FeatureHasMandatorySubfeature": return createFeatureHasMandatorySubfeature();
			case "FeatureHasOptionalSubfeature": return createFeatureHasOptionalSubfeature();
			case "FeatureGroup": return createFeatureGroup();
			case "OrGroup": return createOrGroup();
			case "AlternativeGroup": return createAlternativeGroup();
			case "GroupHasParent": return createGroupHasParent();
			case "GroupHasChild": return createGroupHasChild();
			case "GroupHasMin": return createGroupHasMin();
			case "GroupHasMax": return createGroupHasMax();
			case "Requires": return createRequires();
			case "MutualExclusive": return createMutualExclusive();
			case "SelectedFeature": return createSelectedFeature();
			case "EliminatedFeature": return createEliminatedFeature();
			case "ConstraintPrimitive": return createConstraintPrimitive();
			// Reached for the abstract FeatureModelPrimitive and FeatureHasSubfeature, and for any
			// unknown name.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String value) {
		// This also turns the USER default literal of configurationSource into the enum value. An
		// unknown literal makes valueOf throw IllegalArgumentException, and every other data type
		// uses EFactoryImpl's conversion.
		if (eDataType.getInstanceClass() == ConfigurationSource.class)
			return value == null ? null : ConfigurationSource.valueOf(value);
		return super.createFromString(eDataType, value);
	}

	public FeatureModel createFeatureModel() { return new FeatureModelImpl(); }

	public Feature createFeature() { return new FeatureImpl(); }

	public FeatureHasMandatorySubfeature createFeatureHasMandatorySubfeature() { return new FeatureHasMandatorySubfeatureImpl(); }

	public FeatureHasOptionalSubfeature createFeatureHasOptionalSubfeature() { return new FeatureHasOptionalSubfeatureImpl(); }

	public FeatureGroup createFeatureGroup() { return new FeatureGroupImpl(); }

	/**
	 * An OrGroupImpl is a FeatureGroupImpl, so it carries all group links and operands.
	 */
	public OrGroup createOrGroup() { return new OrGroupImpl(); }

	public AlternativeGroup createAlternativeGroup() { return new AlternativeGroupImpl(); }

	public GroupHasParent createGroupHasParent() { return new GroupHasParentImpl(); }

	public GroupHasChild createGroupHasChild() { return new GroupHasChildImpl(); }

	public GroupHasMin createGroupHasMin() { return new GroupHasMinImpl(); }

	public GroupHasMax createGroupHasMax() { return new GroupHasMaxImpl(); }

	public Requires createRequires() { return new RequiresImpl(); }

	public MutualExclusive createMutualExclusive() { return new MutualExclusiveImpl(); }

	public SelectedFeature createSelectedFeature() { return new SelectedFeatureImpl(); }

	public EliminatedFeature createEliminatedFeature() { return new EliminatedFeatureImpl(); }

	public ConstraintPrimitive createConstraintPrimitive() { return new ConstraintPrimitiveImpl(); }
}
