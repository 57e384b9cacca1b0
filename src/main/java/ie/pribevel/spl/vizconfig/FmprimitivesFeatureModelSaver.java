/*
 * Writes an EMF FeatureModel as XMI, either to a named file or to standard output. Each method
 * builds a fresh resource set, maps every file extension to the XMI factory, registers the
 * fmprimitives package under its namespace URI, then adds the model to a new resource and saves
 * it.
 */
package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class FmprimitivesFeatureModelSaver implements IFeatureModelSaver {

	@Override
	public void saveFeatureModel(FeatureModel featureModel, String filename) throws IOException {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key makes the XMI factory serve any extension, so createResource succeeds
		// whatever the filename ends with.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(
				"http://pribevel.ie/spl/fmprimitives.ecore",
				FmprimitivesPackage.eINSTANCE);
		
		// Making the path absolute gives an absolute file URI even when a relative filename is
		// passed in.
		URI fileURI = URI.createFileURI(new File(filename).getAbsolutePath());
	    Resource resource = resourceSet.createResource(fileURI);
	    resource.getContents().add(featureModel);
	    try {
			// An IOException is printed and passed on, so the caller learns that the save failed.
			resource.save(Collections.emptyMap());
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * Dump an EMF FeatureModel to standard out.
	 * 
	 * @param featureModel
	 */
	public void dumpFeatureModel(FeatureModel featureModel) {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		resourceSet.getPackageRegistry().put(
				"http://pribevel.ie/spl/fmprimitives.ecore",
				FmprimitivesPackage.eINSTANCE);
		
		// This URI only names the resource; the save below goes to a stream, so nothing is written
		// at that address.
		Resource resource = resourceSet.createResource(URI
				.createURI("http:///My.fmprimitives"));
		resource.getContents().add(featureModel);
		try {
			// Unlike saveFeatureModel, a failure here is only printed, so the caller cannot tell
			// that the dump failed.
			resource.save(System.out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
