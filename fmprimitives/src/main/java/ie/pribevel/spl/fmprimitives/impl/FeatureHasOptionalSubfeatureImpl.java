/*
 * Optional kind of parent-subfeature link. It behaves like the mandatory kind except for the
 * EClass it reports for reflection and saving.
 */
package ie.pribevel.spl.fmprimitives.impl;

import ie.pribevel.spl.fmprimitives.FeatureHasOptionalSubfeature;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import org.eclipse.emf.ecore.EClass;

public class FeatureHasOptionalSubfeatureImpl extends FeatureHasSubfeatureImpl implements FeatureHasOptionalSubfeature {

	@Override
	protected EClass eStaticClass() {
		return FmprimitivesPackage.Literals.FEATURE_HAS_OPTIONAL_SUBFEATURE;
	}
}
