package ie.pribevel.spl.fmprimitives.impl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Root of the fmprimitives implementation classes. Every feature is kept reflectively, so EMF
 * holds the values, the containment and both ends of each opposite reference.
 */
public abstract class FmprimitivesObjectImpl extends EObjectImpl {

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	protected <T> T get(EStructuralFeature feature) {
		return (T) eGet(feature);
	}

	@SuppressWarnings("unchecked")
	protected <T> EList<T> list(EStructuralFeature feature) {
		return (EList<T>) eGet(feature);
	}
}
