/*
 * A reusable context menu that shows and changes the configuration decision for one feature. popUp
 * must come first: it stores the feature in currentFeature, refreshes the radio items' selection,
 * colour and enabled state from that feature's selections, eliminations and legal domain, and then
 * shows the menu. A click on an item reaches actionPerformed, which passes currentFeature to the
 * matching ModelManager operation. The same item objects are reused across popups, so every visual
 * property is reset on each refresh.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.swing.menu;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.vizconfig.clients.spltreeview.model.ModelManager;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import org.eclipse.emf.common.util.EList;

import prefuse.Display;

/**
 * Provides a popup menu for a Configuration symbol (that controls the decision on an edges child node).
 *
 */
public class ConfigSymbolPopupMenu extends JPopupMenu implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * These radio items are not in a ButtonGroup, so updateMenuItems sets each one's selected
	 * state explicitly.
	 */
	JRadioButtonMenuItem selectedRadioItem = null;
	JRadioButtonMenuItem eliminatedRadioItem = null;
	JRadioButtonMenuItem undecidedRadioItem = null;
	JMenuItem addMandatoryItem = null;
	JMenuItem seperatorItem = null;
	JMenuItem explainItem = null;
	JMenuItem debugInfoItem = null;
	/**
	 * Background captured from an untouched item, so later refreshes can undo a previous popup's
	 * highlight colour.
	 */
	Color defaultMenuItemColor = null;

    /**
     * Background colours that mark the decision the feature currently has.
     */
    public static final Color SELECTEDFEATURE_COLOR = Color.GREEN.brighter();
    public static final Color ELIMINATEDFEATURE_COLOR = Color.RED.brighter();
    public static final Color UNDECIDEDFEATURE_COLOR = Color.GRAY.brighter();

	
	ModelManager modelManager = null;
	
	/**
	 * Set by popUp and read by actionPerformed; it stays null until the first popUp.
	 */
	Feature currentFeature = null;
	
	
	private static final Logger log = Logger.getLogger(ConfigSymbolPopupMenu.class.getName());

	
	private void createControls(){
		// create menu items
		explainItem = new JMenuItem("Explain");
		debugInfoItem = new JMenuItem("Display Debug Information");
		selectedRadioItem = new JRadioButtonMenuItem("Selected");
		eliminatedRadioItem = new JRadioButtonMenuItem("Eliminated");
		undecidedRadioItem = new JRadioButtonMenuItem("Undecided");

		addMandatoryItem = new JMenuItem("Add Mandatory Subfeature");
		// Read before any setBackground call, so it holds the look-and-feel default.
		defaultMenuItemColor = selectedRadioItem.getBackground();
		// add menu items
		add( selectedRadioItem );
		add( eliminatedRadioItem );
		add( undecidedRadioItem );
		addSeparator();
		add( explainItem );
		add( debugInfoItem );
		setBackground(Color.white);
	}
	
	/**
	 * Constructor
	 * @param display
	 */
	public ConfigSymbolPopupMenu(Display display,ModelManager manager){
		super("Configuration");
		// Must run before the listener registration below, because the item fields are null until
		// it has run.
		createControls();
		setInvoker(display);
		this.setBackground( Color.white );
		
		selectedRadioItem.addActionListener( this );
		eliminatedRadioItem.addActionListener( this );
		undecidedRadioItem.addActionListener( this );
		explainItem.addActionListener( this );
		debugInfoItem.addActionListener( this );

		this.modelManager = manager;
	}	
	
	/**
	 * Joins the values with a trailing space, so [true, false] gives "true false " and an empty
	 * domain gives "".
	 */
	private String domainToString(EList<Boolean> domain){
		String result="";
		for (Boolean value:domain){
			result=result+value.toString()+" ";
		}
		return result;
	}
	
	/**
	 * Uses the same selected, eliminated or undecided test as updateMenuItems to choose the suffix
	 * that follows the feature name.
	 */
	private String getExplainItemText(Feature feature){
		String result = "Explain (why "+feature.getName()+" is ";
		boolean hasSelections = !feature.getSelectedFeature().isEmpty();
		boolean hasEliminations = !feature.getEliminatedFeature().isEmpty();
		boolean isUndecided = !hasSelections && !hasEliminations;
		
		if (hasSelections)
			result+=" selected)";
		if (hasEliminations)
			result+=" eliminated)";
		if (isUndecided)
			result+= "undecided)";
		
		return result;
	}
	
	/**
	 * Update the menu items according to the given feature. 
	 */
	private void updateMenuItems(Feature feature){
		boolean hasSelections = !feature.getSelectedFeature().isEmpty();
		boolean hasEliminations = !feature.getEliminatedFeature().isEmpty();
		boolean isUndecided = !hasSelections && !hasEliminations;
		
		boolean stateIsReadOnly = false;
		boolean isUserDecision = false;
		
		// Decides whether the state may be edited, based on the source of the first selection or,
		// failing that, the first elimination.
		FeatureModelPrimitive configPrimitive = getConfigurationPrimitive(feature);
		
		if (configPrimitive!=null){
			// Decisions that come from the model or are consequences of other decisions are
			// read-only. Only a direct USER decision can be reverted to undecided.
			stateIsReadOnly = configPrimitive.getConfigurationSource()==ConfigurationSource.MODEL
					|| configPrimitive.getConfigurationSource()==ConfigurationSource.MODELCONSEQUENCE
					|| configPrimitive.getConfigurationSource()==ConfigurationSource.USERCONSEQUENCE;
			isUserDecision = configPrimitive.getConfigurationSource()==ConfigurationSource.USER;
		}
		
		// enable all items
		selectedRadioItem.setEnabled(true);
		eliminatedRadioItem.setEnabled(true);
		undecidedRadioItem.setEnabled(true);
		
		// (un-)select items accordingly
		selectedRadioItem.setSelected(hasSelections);
		eliminatedRadioItem.setSelected(hasEliminations);
		undecidedRadioItem.setSelected(isUndecided);

		
		// the legal domain that can be chosen
		// NOTE: menu entries are disabled if they would violate the legal domain.
		EList<Boolean> legalDomain = feature.computeLegalDomain();
		log.log(Level.INFO,"Legal Domain of feature '"+feature.getName()+"' is {"+
				domainToString(legalDomain)+"}");
		
		// An item is disabled when its state already holds. For example, an undecided feature with
		// domain {true,false} enables Selected and Eliminated, and disables Undecided because
		// there is no user decision. A user-selected feature with domain {true} enables only
		// Undecided.
		boolean selectEnabled=legalDomain.contains(true) && !hasSelections;
		boolean eliminateEnabled=legalDomain.contains(false) && !hasEliminations; 
		boolean undecideEnabled=isUserDecision && (hasSelections || hasEliminations);
		
		
		
		// set background color
		selectedRadioItem.setBackground(defaultMenuItemColor);
		eliminatedRadioItem.setBackground(defaultMenuItemColor);
		undecidedRadioItem.setBackground(defaultMenuItemColor);
		if (hasSelections)
			selectedRadioItem.setBackground(SELECTEDFEATURE_COLOR);
		if (hasEliminations)
			eliminatedRadioItem.setBackground(ELIMINATEDFEATURE_COLOR);
		if (isUndecided)
			undecidedRadioItem.setBackground(UNDECIDEDFEATURE_COLOR);
		
		// they must be enabled according to legal domain
		selectedRadioItem.setEnabled(selectEnabled);
		eliminatedRadioItem.setEnabled(eliminateEnabled);
		undecidedRadioItem.setEnabled(undecideEnabled);
		
		// Read-only overrides the legal-domain result and disables all three items.
		if (stateIsReadOnly){
			// the items are all disabled
			selectedRadioItem.setEnabled(false);
			eliminatedRadioItem.setEnabled(false);
			undecidedRadioItem.setEnabled(false);
		}
		
		// TODO make label modification language independent
		explainItem.setText(getExplainItemText(feature));

	}
	
	/**
	 * Pop up the context menu for given feature at given position.
	 * @param x   The x screen coordinate
	 * @param y   The y screen coordinate
	 * @param feature  The feature for that the context menu should be popped-up.
	 */
	public void popUp(int x,int y,Feature feature){
		setLocation(x,y);
		currentFeature=feature;
		
		// Refreshed before setVisible, so the menu never shows stale state.
		updateMenuItems(feature);
		
		setEnabled(true);
		setVisible(true);	
	}

	
	/*
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent).
	 */
	@Override
	public void actionPerformed( ActionEvent event ) {
        // Without a manager, each click is only logged.
        if (modelManager==null){
        	log.warning("No ModelManager was assigned.");
        	return;
        }
        if (event.getSource().equals( selectedRadioItem ) ){
        	modelManager.selectFeature(currentFeature);
        }else if ( event.getSource().equals( eliminatedRadioItem ) ){
        	modelManager.eliminateFeature(currentFeature);
        }else if ( event.getSource().equals( undecidedRadioItem ) ){
        	modelManager.undecideFeature(currentFeature);
        }else if ( event.getSource().equals( explainItem ) ){
        	modelManager.explainFeature(currentFeature);
        }else if ( event.getSource().equals( debugInfoItem ) ){
        	modelManager.displayDebug(currentFeature);
        }else if ( event.getSource().equals( addMandatoryItem ) ){
        	modelManager.addMandatorySubfeature(currentFeature);
        }
	}

	/**
	 * Returns the first selection or else the first elimination: selections take precedence over
	 * eliminations.
	 */
	private FeatureModelPrimitive getConfigurationPrimitive(Feature feature){
		if (!feature.getSelectedFeature().isEmpty()){
			return feature.getSelectedFeature().get(0);
		}
		if (!feature.getEliminatedFeature().isEmpty()){
			return feature.getEliminatedFeature().get(0);
		}
		// Undecided features return null, which leaves both the read-only and user-decision flags
		// false.
		return null;
	}
	

}
