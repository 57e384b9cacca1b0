/*
 * Creates the metamodel's objects; Configurator makes its SelectedFeature and EliminatedFeature
 * consequences through the shared eINSTANCE.
 */
package ie.pribevel.spl.fmprimitives;

import ie.pribevel.spl.fmprimitives.impl.FmprimitivesFactoryImpl;
import ie.ucd.config.mappings.ConstraintPrimitive;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the fmprimitives metamodel.
 */
public interface FmprimitivesFactory extends EFactory {

	/**
	 * Set once, by FmprimitivesFactoryImpl.init, when this interface is first initialized.
	 */
	FmprimitivesFactory eINSTANCE = FmprimitivesFactoryImpl.init();

	FeatureModel createFeatureModel();

	Feature createFeature();

	FeatureHasMandatorySubfeature createFeatureHasMandatorySubfeature();

	FeatureHasOptionalSubfeature createFeatureHasOptionalSubfeature();

	FeatureGroup createFeatureGroup();

	OrGroup createOrGroup();

	AlternativeGroup createAlternativeGroup();

	GroupHasParent createGroupHasParent();

	GroupHasChild createGroupHasChild();

	GroupHasMin createGroupHasMin();

	GroupHasMax createGroupHasMax();

	Requires createRequires();

	MutualExclusive createMutualExclusive();

	SelectedFeature createSelectedFeature();

	EliminatedFeature createEliminatedFeature();

	/**
	 * ConstraintPrimitive is declared in another package but created here, beside the feature
	 * model primitives.
	 */
	ConstraintPrimitive createConstraintPrimitive();
}
