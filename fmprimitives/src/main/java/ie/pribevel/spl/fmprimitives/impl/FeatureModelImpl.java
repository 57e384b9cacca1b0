/*
 * Root of a feature model that contains its features and primitives. It holds one configurator,
 * created along with the model and shared by every query on it. Features reach the configurator
 * through their container, and outside code sees it as an Observable.
 */
package ie.pribevel.spl.fmprimitives.impl;

import static ie.pribevel.spl.fmprimitives.FmprimitivesPackage.Literals.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.config.Configurator;

import java.util.Observable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

public class FeatureModelImpl extends FmprimitivesObjectImpl implements FeatureModel {

	private final Configurator configurator = new Configurator(this);

	@Override
	protected EClass eStaticClass() {
		return FEATURE_MODEL;
	}

	public EList<Feature> getFeatures() {
		return list(FEATURE_MODEL__FEATURES);
	}

	public EList<FeatureModelPrimitive> getPrimitives() {
		return list(FEATURE_MODEL__PRIMITIVES);
	}

	public Observable getPrimitivesObservable() {
		return configurator;
	}

	public void initializeConfigurator() {
		configurator.initialize();
	}

	/**
	 * Package-private, so only classes in this package such as FeatureImpl can reach it.
	 */
	Configurator getConfigurator() {
		return configurator;
	}
}
