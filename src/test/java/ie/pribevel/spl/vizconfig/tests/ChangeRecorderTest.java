/*
 * Checks how EMF's ChangeRecorder reports edits to a loaded feature model. Before each test the
 * Car model is loaded from an XMI file into a fresh resource set. The test then records on that
 * resource while adding three new features, expects a single changed object, and prints each
 * recorded feature change.
 */
package ie.pribevel.spl.vizconfig.tests;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FmprimitivesFactory;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import java.util.Map;

import junit.framework.Assert;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChangeRecorderTest 
{

	static private String featureModelFilename = "model/Car.fmprimitives";
	private ResourceSet resourceSet;
	private Resource resource;
	private FeatureModel featureModel;
	
	private void loadFeatureModel(String featureModelFilename) {
		// Load a feature model
		
		// Boilerplate for every model loader
	    // Register the XMI resource factory for every extension
	    // 
	    resourceSet = new ResourceSetImpl();
	    resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
	        new XMIResourceFactoryImpl());
	    // Need to register the package before we can load the resource
	    // 
	    resourceSet.getPackageRegistry().put("http://pribevel.ie/spl/fmprimitives.ecore", FmprimitivesPackage.eINSTANCE);

	    // Passing true loads the file now, so a missing or malformed file makes setUp fail here.
	    resource = resourceSet.getResource(URI.createFileURI(featureModelFilename), true);
	    featureModel = null;
	    try {
	    	// getObjectByType picks the first root object whose class is FeatureModel, or gives
	    	// null if there is none; if it throws, the error is only printed and featureModel
	    	// stays null, so the test then fails at its first use of the model.
	    	featureModel = (FeatureModel)EcoreUtil.getObjectByType(resource.getContents(), FmprimitivesPackage.eINSTANCE.getFeatureModel());
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}

	/**
	 * The feature starts detached and joins the model, and so the recorded resource, only when it
	 * is added to a feature list.
	 */
	private Feature createFeature(String name) {
		Feature f = FmprimitivesFactory.eINSTANCE.createFeature();
		f.setName(name);
		return f;
	}
	
	@Before
	public void setUp() throws Exception {
		loadFeatureModel(featureModelFilename);
	}

	@Test
	public void testRecordingChanges()
	{
		// create a change recorder
		ChangeRecorder changeRecorder = new ChangeRecorder(resource);
		// A recorder built on a notifier starts recording at once, so no separate begin call is
		// needed.
		Assert.assertTrue(changeRecorder.isRecording());
		
		Feature f1 = createFeature("f1");
		Feature f2 = createFeature("f2");
		Feature f3 = createFeature("f3");
		// now add some features to the model
		featureModel.getFeatures().add(f1);
		featureModel.getFeatures().add(f2);
		featureModel.getFeatures().add(f3);
		
		// end the change recorder
		ChangeDescription description = changeRecorder.endRecording();
		// All three additions go to one list of one object, the feature model, so exactly one
		// changed object is expected.
		Assert.assertEquals(1, description.getObjectChanges().size());
		for (Map.Entry<EObject, EList<FeatureChange>> entry : description.getObjectChanges()) {
			EObject key = entry.getKey();
			System.out.println("Changed object is instance of:" + key.eClass().getName());
			EList<FeatureChange> values = entry.getValue();
			for (FeatureChange featureChange : values) {
				System.out.println("--- Change ---");
				System.out.println("featureName:" + featureChange.getFeatureName());
				// A change description holds what is needed to undo the edits, so these values
				// describe the feature as it was before recording began.
				System.out.println("dataValue:" + featureChange.getDataValue());
				System.out.println("set:" + (featureChange.isSet() ? "true" : "false"));
			}
		}
	}
	
	@After
	public void tearDown() throws Exception {
	}

}
