/*
 * An alternative group that differs from FeatureGroupImpl only in its metaclass; Configurator
 * requires exactly one child while its parent is selected.
 */
package ie.pribevel.spl.fmprimitives.impl;

import ie.pribevel.spl.fmprimitives.AlternativeGroup;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import org.eclipse.emf.ecore.EClass;

public class AlternativeGroupImpl extends FeatureGroupImpl implements AlternativeGroup {

	@Override
	protected EClass eStaticClass() {
		return FmprimitivesPackage.Literals.ALTERNATIVE_GROUP;
	}
}
