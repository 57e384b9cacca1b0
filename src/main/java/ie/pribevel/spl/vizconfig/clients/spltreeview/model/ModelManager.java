/*
 * Edits and explains a feature model for the tree view. Selecting, eliminating and undeciding a
 * feature add or remove SelectedFeature and EliminatedFeature primitives in the model's primitive
 * list rather than touching the graph, and addMandatorySubfeature links a new child through a
 * FeatureHasMandatorySubfeature primitive. explainFeature asks the feature for an Explanation,
 * gathers the operand features of its primitives and logs them. It then hands them to every
 * registered IExplanationVisualizer and runs the REPAINT action on the visualization. Visualizers
 * are added through the list returned by getExplainVisualizers.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.model;

import ie.pribevel.spl.fmprimitives.EliminatedFeature;
import ie.pribevel.spl.fmprimitives.Explanation;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureHasMandatorySubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.FmprimitivesFactory;
import ie.pribevel.spl.fmprimitives.SelectedFeature;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.IExplanationVisualizer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.VisualizedFeatureModel;

import java.util.LinkedList;
import java.util.logging.Logger;

import prefuse.Visualization;

public class ModelManager {

	private Visualization visualization = null;
	private FeatureModel featureModel	= null;
	private VisualizedFeatureModel visualModel = null;
	/**
	 * While this list is empty, explainFeature returns before asking the feature for an
	 * explanation, so nothing is logged or repainted.
	 */
	private LinkedList<IExplanationVisualizer> explainVisualizers = new LinkedList<IExplanationVisualizer>();

	
	/**
	 * Line separator of the running platform, used to break the explanation log message into
	 * lines.
	 */
	public static String newLine = System.getProperty("line.separator");
	private static final Logger log = Logger.getLogger( ModelManager.class.getName() );

	
	
	public ModelManager(Visualization vis, FeatureModel model) {
		this.visualization = vis;
		this.featureModel = model;
	}
	
	
	
	/* ###################################################################
	
	 							FEATURE MANIPULATION
		
	   ################################################################ */
	
	
	/**
	 * Select a given feature in the active feature model. This approach
	 * does not directly changes the GUI in a visual way, but add new EMF-objects
	 * into the model, which later propagates into the visualizations.
	 * @param feature
	 */
	public void selectFeature(Feature feature) {
		// A selection is recorded as a new SelectedFeature primitive named after the feature, so
		// feature 'Engine' gives 'Engine_selected'. No check is made for an earlier selection, so
		// each call adds another primitive.
		SelectedFeature selectedFeature = FmprimitivesFactory.eINSTANCE.createSelectedFeature();
		
		selectedFeature.setName(feature.getName() + "_selected");
		selectedFeature.setFeature(feature);
		this.featureModel.getPrimitives().add(selectedFeature);
	}
	
	
	public void eliminateFeature(Feature feature) {
		EliminatedFeature eliminated = FmprimitivesFactory.eINSTANCE.createEliminatedFeature();
		
		eliminated.setName(feature.getName() + "_eliminated");
		eliminated.setFeature(feature);
		this.featureModel.getPrimitives().add(eliminated);
	}
	
	public void undecideFeature(Feature  feature) {
		
		// Only one primitive is removed per call: the first selection if any exists, otherwise the
		// first elimination. A feature with neither is left unchanged.
		if ( !feature.getSelectedFeature().isEmpty() ) {
			SelectedFeature selectedFeature = feature.getSelectedFeature().get(0);
			this.featureModel.getPrimitives().remove(selectedFeature);
			
		} else if ( !feature.getEliminatedFeature().isEmpty() ) {
			EliminatedFeature eliminatedFeature = feature.getEliminatedFeature().get(0);
			this.featureModel.getPrimitives().remove(eliminatedFeature);
			
		}		
	}
	
	
	public void explainFeature(Feature feature) {
		
		if ( this.explainVisualizers.isEmpty() )
			return;
		
		
		Explanation explanation = feature.explain();
		LinkedList<Feature> features = new LinkedList<Feature>();
		


		

		
		/////////////////////////////////////////////
		// Collect the affected features and
		// log them
		/////////////////////////////////////////////
		
		for (FeatureModelPrimitive primitive : explanation.getPrimitives() ) {
			// getOperands may throw UnsupportedOperationException, and the catch logs a warning
			// and moves on, so the collected list then lacks that primitive's features. Features
			// shared by several primitives appear once per primitive.
			try {
				features.addAll(primitive.getOperands());
			} catch (UnsupportedOperationException unsupportedEx) {
				log.warning("Primitive with name '" + primitive.getName()
									+ "' of type '" + primitive.getClass().getSimpleName()
									+ "' does not support getOperands(). Explanation is incomplete.");  
			}
		}
		
		// Print
		String featuresInExplanation = "Affected features = {";
		// Each feature becomes a new line made of a tab, its quoted name, '::' and its simple
		// class name.
		for (Feature featureToPrint : features) {
			featuresInExplanation += ModelManager.newLine 
					+ "\t" + "'" + featureToPrint.getName() + "'" + "::"
					+ featureToPrint.getClass().getSimpleName() + " ";
		}
		
		log.info("Explanation of Feature '" + feature.getName() + "'" + ModelManager.newLine + "{" + ModelManager.newLine
					+ explanation.toString() + ModelManager.newLine + ModelManager.newLine 
					+ featuresInExplanation + "}" + ModelManager.newLine + "}" + ModelManager.newLine);
		
		
		//
		//  Let all registered explanation visualizers show the explanation
		//		
		for ( IExplanationVisualizer visualizer : this.explainVisualizers ) {
		
			// Every visualizer gets the same collected feature list and the explanation's
			// primitives, in the order the visualizers were added.
			visualizer.explain(features, explanation.getPrimitives());
		}
			
		
		
		// Repaint the visualization
		visualization.run(SplTreeView.ACTIONS.REPAINT);
	
	}
	
	
	/**
	 * Builds only the model side of a new child: the primitive points to both features, the parent
	 * lists the primitive and the child points back to it. No graph node is created here.
	 */
	public Feature addMandatorySubfeature(Feature parentFeature) {
		
		// Create a feature
		Feature newFeature = FmprimitivesFactory.eINSTANCE.createFeature();		
		
		
		// Name feature
		newFeature.setName("new mandaroty subfeature of " + parentFeature.getName());

		
		
		// Add mandatory primitive
		FeatureHasMandatorySubfeature mandatorySubFeaturePrimitive 
			= FmprimitivesFactory.eINSTANCE.createFeatureHasMandatorySubfeature();
		mandatorySubFeaturePrimitive.setSubfeature(newFeature);
		mandatorySubFeaturePrimitive.setParent(parentFeature);
		parentFeature.getFeatureHasSubfeature().add(mandatorySubFeaturePrimitive);
		
		
		// Add backpointer that the feature has a parent
		newFeature.setFeatureHasParent(mandatorySubFeaturePrimitive);
		
		
		return newFeature;
	}
	
	
	
	/* #################################################################### 
	
	 	 						GETTER / SETTER
		
	   #################################################################### */
	

	public Visualization getVisualization() {
		return visualization;
	}


	public void setVisualization(Visualization visualization) {
		this.visualization = visualization;
	}
	
	
	/**
	 * Prints to standard output, not the logger, each SelectedFeature and EliminatedFeature
	 * attached to the feature, with its name and the name of its target feature.
	 */
	public void displayDebug(Feature feature) {

		System.out.println("---------------------------------------------");
		System.out.println("DEBUG FOR FEATURE \"" + feature.getName() + "\"");		

		
		
		System.out.println("[+] SelectedFeatures:");
		for ( SelectedFeature selected : feature.getSelectedFeature() ) {
			System.out.println("    - name:" + selected.getName() + ", " + " feature: " + selected.getFeature().getName());
		}
		
		System.out.println("");
		System.out.println("[+] EliminatedFeature:");
		for ( EliminatedFeature eliminated : feature.getEliminatedFeature() ) {
			System.out.println("    - name:" + eliminated.getName() + ", " + " feature: " + eliminated.getFeature().getName());
		}
	}

	public VisualizedFeatureModel getVisualModel() {
		return visualModel;
	}

	public void setVisualModel(VisualizedFeatureModel visualModel) {
		this.visualModel = visualModel;
	}

	/**
	 * The live list is returned, so adding to it is how a visualizer is registered for
	 * explainFeature.
	 */
	public LinkedList<IExplanationVisualizer> getExplainVisualizers() {
		return explainVisualizers;
	}
		
}
