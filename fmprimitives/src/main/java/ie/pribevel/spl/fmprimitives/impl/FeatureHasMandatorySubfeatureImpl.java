/*
 * Mandatory kind of parent-subfeature link. It inherits every member and only reports its own
 * EClass, which is what tells the two kinds apart.
 */
package ie.pribevel.spl.fmprimitives.impl;

import ie.pribevel.spl.fmprimitives.FeatureHasMandatorySubfeature;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import org.eclipse.emf.ecore.EClass;

public class FeatureHasMandatorySubfeatureImpl extends FeatureHasSubfeatureImpl implements FeatureHasMandatorySubfeature {

	@Override
	protected EClass eStaticClass() {
		return FmprimitivesPackage.Literals.FEATURE_HAS_MANDATORY_SUBFEATURE;
	}
}
