/*
 * Serves as the main configurator window. The constructor builds the File and Layout menus and a
 * split layout, then shows an 800 by 600 window with no model loaded: tabs on the left hold
 * primitives and left-over constraints, and a placeholder panel sits on the right. Opening a file
 * through the shared chooser calls loadModel. loadModel builds a fresh tree view and primitive
 * list for the model, swaps them into the placeholder and the left tabs, and points the reused
 * left-over constraint view at the new model. Saving stays disabled until a model has loaded, and
 * it writes the current model in fmprimitives form. The layout and JPEG actions reach the tree
 * view through getActiveTreeView.
 */
package ie.pribevel.spl.vizconfig.swingapp;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.vizconfig.FmprimitivesFeatureModelSaver;
import ie.pribevel.spl.vizconfig.IFeatureModelLoader;
import ie.pribevel.spl.vizconfig.IFeatureModelSaver;
import ie.pribevel.spl.vizconfig.SwitchingFeatureModelLoader;
import ie.pribevel.spl.vizconfig.clients.leftoverconstraints.LeftOverConstraintExplanation;
import ie.pribevel.spl.vizconfig.clients.leftoverconstraints.LeftOverConstraintListView;
import ie.pribevel.spl.vizconfig.clients.primitivelistview.PrimitiveListView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.ConsoleExplanation;
import ie.pribevel.spl.vizconfig.clients.spltreeview.model.FeatureModelVisualMapper;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.VisualizedFeatureModel;
import ie.pribevel.spl.vizconfig.swingapp.actions.DefaultLayoutAction;
import ie.pribevel.spl.vizconfig.swingapp.actions.ExplorerLayoutAction;
import ie.pribevel.spl.vizconfig.swingapp.actions.ISplTreeViewContainer;
import ie.pribevel.spl.vizconfig.swingapp.actions.MultiExplorerLayoutAction;
import ie.pribevel.spl.vizconfig.swingapp.actions.SaveAsJpegAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SwingConfiguratorStarter extends JFrame implements ISplTreeViewContainer {
	public static final String APPLICATION_TITLE = "lero S2T2 Configurator";
	
	/**
	 * Set only by a successful load; saveModel refuses to save while this is still null.
	 */
	private FeatureModel currentFeatureModel; 
	private PrimitiveListView primitiveListView = null;
	/**
	 * Replaced with a new view on each successful load and null before the first one.
	 */
	private SplTreeView splTreeView = null;
	/**
	 * Created once in setupUI and kept across loads; loadModel only hands it the new model.
	 */
	private LeftOverConstraintListView leftOverView = null;
	private JScrollPane leftOverScrollPane = null;
	/**
	 * Fixed right side of the horizontal split; loadModel swaps its content instead of replacing
	 * the panel.
	 */
	private JPanel treeViewPlaceHolderPanel = new JPanel();
	private JPanel overviewPlaceHolderPanel = new JPanel();
	private JScrollPane listScrollPane = null;
	private JSplitPane horizontalSplitPane = null;
	private JSplitPane verticalSplitPane = null;
	private JSplitPane leftSplitPane = null;
	private JTabbedPane leftTabs = new JTabbedPane();
	private JTabbedPane bottomTabs = new JTabbedPane();

	private JMenu mainMenu = null;
	private JMenuBar mainMenuBar = null;
	private JMenu fileMenu = null;
	private JMenuItem openMenuItem = null;
	private JMenuItem saveMenuItem = null;
	private JMenuItem quitMenuItem = null;
	private JMenu layoutMenu = null;
	private JMenu modelMenu = null;
    private JMenuItem resetMenuItem = null;
	
	/**
	 * Kept as a field so loadModel can enable it once a model exists.
	 */
	private SaveFileAction saveFileAction;
	/**
	 * Shared by the open and save dialogs, so both keep the last directory and the filters added
	 * in setupUI.
	 */
	private final JFileChooser fileChooser = new JFileChooser();

	/**
	 * The constructor builds and shows the window itself, so main needs no further calls.
	 */
	public static void main(String[] args) {
		SwingConfiguratorStarter mainApp = new SwingConfiguratorStarter();
	}
	
	public SwingConfiguratorStarter() {
		super(APPLICATION_TITLE);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		setupMenu();
		setupUI();
		
		try {
			fileChooser.setCurrentDirectory(new File("."));
		}
		catch (Exception ex) {
			// If this doesn't work, we don't care. It's not that important.
		}
		
		pack();
		// Called after pack, so the window ends up at a fixed 800 by 600 rather than its packed
		// size.
		resize(new Dimension(800,600));
		setVisible(true);
	}

	private void setupUI() {
		bottomTabs.add("Console", new JPanel());
		bottomTabs.add("Properties", new JPanel());

		// primitiveListView is still null here, so the first Primitives tab is an empty scroll
		// pane until loadModel replaces it.
		listScrollPane = new JScrollPane(primitiveListView);
		leftOverView = new LeftOverConstraintListView();
		leftOverScrollPane = new JScrollPane(leftOverView);
		
		leftTabs.add("Primitives", listScrollPane);
		leftTabs.add("LeftOverConstraints", leftOverScrollPane);
		
		horizontalSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftTabs, treeViewPlaceHolderPanel);
		horizontalSplitPane.setOneTouchExpandable(true);
		horizontalSplitPane.setDividerLocation(250);

		setContentPane(horizontalSplitPane);
		
		// BorderLayout lets the single tree view added by loadModel fill the panel's centre.
		treeViewPlaceHolderPanel.setLayout(new BorderLayout());
		
		fileChooser.addChoosableFileFilter(new FileNameExtensionFilter("GUIDSL Model Files", "m"));
		// setFileFilter also adds the fmprimitives filter to the choosable list, so both filters
		// are offered and fmprimitives is preselected.
		fileChooser.setFileFilter(new FileNameExtensionFilter("fmprimitive Model Files", "fmprimitives"));
	}

	private void setupMenu() {
		mainMenu = new JMenu();
		
		fileMenu = new JMenu("File");
		fileMenu.add(new OpenFileAction(this));
		saveFileAction = new SaveFileAction(this);
		// Starts disabled because there is no model to save; loadModel enables it after a
		// successful load.
		saveFileAction.setEnabled(false);
		fileMenu.add(saveFileAction);
		fileMenu.add(new SaveAsJpegAction(this));
		fileMenu.addSeparator();
		fileMenu.add(new QuitAction(this));

		mainMenuBar = new JMenuBar();
		mainMenuBar.add(fileMenu);

		layoutMenu = new JMenu("Layout");
		layoutMenu.add(new DefaultLayoutAction(this));
		layoutMenu.add(new ExplorerLayoutAction(this));
		layoutMenu.add(new MultiExplorerLayoutAction(this));
		mainMenuBar.add(layoutMenu);
		
        setJMenuBar(mainMenuBar);
	}
	
	private void loadModel(String fileName) {
		IFeatureModelLoader loader = new SwitchingFeatureModelLoader();
		FeatureModel featureModel = loader.loadFeatureModel(fileName);
		// On failure only a dialog appears; the previous model, tree view and tabs stay as they
		// were.
		if (featureModel == null) {
			JOptionPane.showMessageDialog(this, "Could not load the file '"+fileName+"'.");	
		}
		else {
			// Stored first, so a later save writes this model even if building the views below
			// fails.
			currentFeatureModel = featureModel;
			saveFileAction.setEnabled(true);
			featureModel.getPrimitives();
			splTreeView = new SplTreeView(featureModel);
			
			FeatureModelVisualMapper visualMapper = new FeatureModelVisualMapper();
			VisualizedFeatureModel visualModel = visualMapper.visualizeFeatureModel(featureModel);
			featureModel.initializeConfigurator();
			PrimitiveListView debugList = new PrimitiveListView(featureModel);
			// Clears the previous tree view so the placeholder holds only the new one.
			treeViewPlaceHolderPanel.removeAll();
			treeViewPlaceHolderPanel.add(splTreeView);
			listScrollPane.setBackground(new Color(255, 0, 0));
			listScrollPane = new JScrollPane(debugList);
			// Tabs are rebuilt in the same order: the new list goes first, and the existing
			// left-over scroll pane is re-added second.
			leftTabs.removeAll();
			leftTabs.add("Primitives", listScrollPane);
			leftTabs.add("LeftOverConstraints", leftOverScrollPane);
			leftOverView.setVisible(true);
			leftOverView.setFeatureModel(featureModel);
			// Runs after the tree view has been added to the placeholder, so it starts up inside
			// the window.
			splTreeView.startUp(visualModel);
			splTreeView.addExplanationVisualizers(new ConsoleExplanation(), false);
			// Unlike the console visualizer above, this one is registered with true and routes
			// explanations into the left-over constraint view.
			splTreeView.addExplanationVisualizers(new LeftOverConstraintExplanation(leftOverView), true);
			// Marks the placeholder and tree view for re-layout after their content changed.
			treeViewPlaceHolderPanel.invalidate();
			splTreeView.invalidate();
		}
	}

    /**
     * Menu action that shows the shared chooser's open dialog and hands the chosen path to
     * loadModel.
     */
    private class OpenFileAction extends AbstractAction
    {
    	SwingConfiguratorStarter parent = null;
        
        public OpenFileAction(SwingConfiguratorStarter parent)
        {
        	this.parent = parent;
        	
            putValue(NAME, "Open Model File");
        }

        @Override
        public void actionPerformed(ActionEvent event)
        {
        	JFileChooser fileDialog = parent.fileChooser;
        	int dialogResult = fileDialog.showOpenDialog(parent);
        	// Only an approved selection loads a file; cancelling leaves the current model
        	// untouched.
        	if(JFileChooser.APPROVE_OPTION == dialogResult){
        	    File file = fileDialog.getSelectedFile();
        	    parent.loadModel(file.toString());
        	}
        }
    }
    
    /**
     * Writes currentFeatureModel in fmprimitives form to the given path, reporting a missing model
     * or an IOException in a dialog instead of propagating it.
     */
    private void saveModel(String filename) {
    	IFeatureModelSaver saver = new FmprimitivesFeatureModelSaver();
    	if (currentFeatureModel == null) {
    		JOptionPane.showMessageDialog(this, "No feature model loaded. Cannot save to '"+filename+"'.");    		
    	}
    	else {
    		try {
    			saver.saveFeatureModel(currentFeatureModel, filename);
    		} catch (IOException e) {
    			JOptionPane.showMessageDialog(this, "Could not save the file '"+filename+"'.");
    		}
    	}
    }
    
    /**
     * Menu action that shows the shared chooser's save dialog; the chosen path goes to saveModel
     * as typed, with no extension added.
     */
    private class SaveFileAction extends AbstractAction
    {
    	SwingConfiguratorStarter parent = null;
        
        public SaveFileAction(SwingConfiguratorStarter parent)
        {
        	// The large and small icon files are resolved relative to the working directory, and
        	// the small one appears in menu items.
        	putValue(LARGE_ICON_KEY, new ImageIcon("data/icons/filesave_large.png"));
            /* SmallIcon is used as the icon in menu items. */
        	putValue(SMALL_ICON, new ImageIcon("data/icons/save_small.png"));

        	this.parent = parent;
        	
            putValue(NAME, "Save Configuration Model");
        }

        @Override
        public void actionPerformed(ActionEvent event)
        {
        	JFileChooser fileDialog = parent.fileChooser;
        	int dialogResult = fileDialog.showSaveDialog(parent);
        	if(JFileChooser.APPROVE_OPTION == dialogResult){
        	    File file = fileDialog.getSelectedFile();
        	    parent.saveModel(file.toString());
        	}
        }
    }

    /**
     * Menu action that ends the program at once with status 0, without a prompt to save.
     */
    private class QuitAction extends AbstractAction
    {
    	SwingConfiguratorStarter parent = null;
        
        public QuitAction(SwingConfiguratorStarter parent)
        {
        	this.parent = parent;
        	
            putValue(NAME, "Quit");
        }

        @Override
        public void actionPerformed(ActionEvent event)
        {
        	System.exit(0);
        }
    }
    
	@Override
	public SplTreeView getActiveTreeView() {
		return splTreeView;
	}

}
