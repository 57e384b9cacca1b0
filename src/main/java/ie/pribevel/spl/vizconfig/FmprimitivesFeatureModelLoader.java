/*
 * Reads an XMI file into a new resource set and returns the first FeatureModel among the
 * resource's top-level contents, or null when loading throws or no FeatureModel is found.
 */
package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FmprimitivesPackage;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Load a feature model saved as XMI (conventionally *.fmprimitives), as
 * FmprimitivesFeatureModelSaver writes it.
 */
public class FmprimitivesFeatureModelLoader implements IFeatureModelLoader {

	/**
	 * Returns null when the file cannot be read or holds no FeatureModel.
	 */
	@Override
	public FeatureModel loadFeatureModel(String fileName) {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so any file name is parsed as
		// XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("*", new XMIResourceFactoryImpl());
		// Registering the package under this namespace URI lets elements in the file be built as
		// fmprimitives objects.
		resourceSet.getPackageRegistry().put(
				"http://pribevel.ie/spl/fmprimitives.ecore",
				FmprimitivesPackage.eINSTANCE);
		try {
			// Loading happens here because demand-load is true; a failure surfaces as a runtime
			// exception and ends in the null return below.
			Resource resource = resourceSet.getResource(
					URI.createFileURI(new File(fileName).getAbsolutePath()), true);
			return (FeatureModel) EcoreUtil.getObjectByType(resource.getContents(),
					FmprimitivesPackage.eINSTANCE.getFeatureModel());
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}
}
