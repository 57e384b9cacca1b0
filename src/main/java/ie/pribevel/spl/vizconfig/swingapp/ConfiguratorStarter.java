/*
 * Runs a standalone configurator window. main builds an instance, and run loads a feature model
 * from the first argument or from a bundled example path. On success it builds a tree view and a
 * primitive list for that model and places them side by side in a split pane with a Layout menu.
 * Each layout action receives this object as its ISplTreeViewContainer and reaches the tree view
 * through getActiveTreeView. The tree view gets its visual model only after the frame has been
 * shown.
 */
package ie.pribevel.spl.vizconfig.swingapp;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.vizconfig.IFeatureModelLoader;
import ie.pribevel.spl.vizconfig.SwitchingFeatureModelLoader;
import ie.pribevel.spl.vizconfig.clients.primitivelistview.PrimitiveListView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.ConsoleExplanation;
import ie.pribevel.spl.vizconfig.clients.spltreeview.model.FeatureModelVisualMapper;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.VisualizedFeatureModel;
import ie.pribevel.spl.vizconfig.swingapp.actions.DefaultLayoutAction;
import ie.pribevel.spl.vizconfig.swingapp.actions.ExplorerLayoutAction;
import ie.pribevel.spl.vizconfig.swingapp.actions.ISplTreeViewContainer;
import ie.pribevel.spl.vizconfig.swingapp.actions.MultiExplorerLayoutAction;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class ConfiguratorStarter implements ISplTreeViewContainer {
	/**
	 * Assigned only when a load succeeds, so getActiveTreeView returns null if loading failed.
	 */
	private SplTreeView splTreeView = null;
	
	/**
	 * Relative path, resolved against the working directory, and used only when no command-line
	 * argument is given.
	 */
	private static final String exampleFileName = "data/examples/car-example.fmprimitives";
	
	private void displayAsJFrame(String windowTitle, SplTreeView display, PrimitiveListView debugList) {
		JFrame frame = new JFrame(windowTitle);
		JPanel mainPanel = new JPanel(new BorderLayout());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JScrollPane listScrollPane = new JScrollPane(debugList);
		
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listScrollPane, display);
		splitPane.setOneTouchExpandable(true);
		// Gives the primitive list 200 pixels of width before the divider; the one-touch arrows
		// can collapse either side.
		splitPane.setDividerLocation(200);
		
		setupMenu(frame, display);
		frame.add(splitPane);
		frame.pack();
		frame.setVisible(true);
	}
	
	private void setupMenu(JFrame frame, SplTreeView display) {
		JMenu mainMenu = new JMenu();
		JMenu layoutMenu = new JMenu("Layout");

		layoutMenu.add(new ExplorerLayoutAction(this));
		layoutMenu.add(new DefaultLayoutAction(this));
		layoutMenu.add(new MultiExplorerLayoutAction(this));

		JMenuBar mainMenuBar = new JMenuBar();
		mainMenuBar.add(layoutMenu);
		frame.setJMenuBar(mainMenuBar);
	}
	
	private void run(String[] args) {
		// Only the first argument is read as the model path; any further arguments are ignored.
		String fileName = (args.length > 0 ? args[0] : exampleFileName);
		IFeatureModelLoader loader = new SwitchingFeatureModelLoader();
		FeatureModel featureModel = loader.loadFeatureModel(fileName);
		// The loader signals failure with null; the message is printed and no window or tree view
		// is created.
		if (featureModel == null) {
			System.out.println("Could not load file '" + fileName + "'");
		}
		else {
			featureModel.getPrimitives();
			splTreeView = new SplTreeView(featureModel);
			
			FeatureModelVisualMapper visualMapper = new FeatureModelVisualMapper();
			VisualizedFeatureModel visualModel = visualMapper.visualizeFeatureModel(featureModel);
			featureModel.initializeConfigurator();
			PrimitiveListView debugList = new PrimitiveListView(featureModel);
			displayAsJFrame("Configurator", splTreeView, debugList);
			// startUp is called after displayAsJFrame, so the view already sits in a visible frame
			// when it receives the visual model built earlier.
			splTreeView.startUp(visualModel);
			splTreeView.addExplanationVisualizers(new ConsoleExplanation(), false);
		}
	}
	
    public static void main(String[] args) {
    	ConfiguratorStarter app = new ConfiguratorStarter();
    	app.run(args);
    }

	@Override
	public SplTreeView getActiveTreeView() {
		return splTreeView;
	}

}
