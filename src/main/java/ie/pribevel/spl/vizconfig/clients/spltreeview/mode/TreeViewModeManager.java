package ie.pribevel.spl.vizconfig.clients.spltreeview.mode;

import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.ActionSwitch;

import java.util.HashMap;

import prefuse.Visualization;
import prefuse.action.Action;
import prefuse.render.RendererFactory;

/**
 * Collects modes under their names and exposes one layout action and one tree process action. Each
 * of these is an ActionSwitch that follows the mode chosen by switchToMode.
 */
public class TreeViewModeManager implements ITreeViewMode {
	
	HashMap<String, ITreeViewMode> 	modeMap		= new HashMap<String, ITreeViewMode>();
	Visualization 					visualization = null;
	String							runActionAfterSwitch = null;
	
	ActionSwitch layoutSwitch			= new ActionSwitch();
	ActionSwitch treeProcessSwitch		= new ActionSwitch();
	
	ITreeViewMode activeMode			= null;

	
	
	
	/**
	 * Create a treeview mode manager.
	 * @param vis Visualization in which to display this treeview modes.
	 * @param actionToRunAfterSwitch If this field is nonempty, this actions will be run after
	 * a mode switch has occurred in order to reflect the changes.
	 * For example pass "REPAINT" for this parameter to repaint treeview after each model switch. 
	 */
	public TreeViewModeManager(Visualization vis, String actionToRunAfterSwitch) {
		this.visualization 			= vis;
		this.runActionAfterSwitch 	= actionToRunAfterSwitch;
	}

	
	
	
	/* 
	 ################################################
	 ---------------- Public Methods ----------------
	 ################################################
	 */
	
	public void addMode(ITreeViewMode mode) {
		// Null or empty names are rejected because the name is the key for the map and for both
		// switches.
		if ( null == mode.getName() 
			|| mode.getName().isEmpty() ) {
			throw new IllegalArgumentException("No unnamend modes allowed");
		}
		
		// An existing mode with the same name is replaced here.
		this.modeMap.put(mode.getName(), mode);
		
		this.layoutSwitch.addAction(mode.getLayoutAction(), mode.getName());
		this.treeProcessSwitch.addAction(mode.getTreeProcessAction(), mode.getName());	   
		
		// addMode makes the most recently added mode the active one until switchToMode chooses
		// another.
		this.activeMode = mode;
	}
	
	
	public void switchToMode(ITreeViewMode mode) {
		
		// containsValue scans every registered mode and compares with equals.
		if ( this.modeMap.containsValue(mode) ) 
		{
			// The renderer factory is set before the switches change. The optional action runs
			// last, so it sees the new renderers and actions.
			this.visualization.setRendererFactory(mode.getRenderFactory());

			this.layoutSwitch.setActive(mode.getName());
			this.treeProcessSwitch.setActive(mode.getName());

			// The controls of the mode left go, and those of the new mode come.
			if (this.activeMode != null && this.activeMode.hasControls()) {
				this.activeMode.unregisterControls();
			}
			if (mode.hasControls()) {
				mode.registerControls();
			}
			this.activeMode = mode;
		
			// A null or empty action name means nothing runs after the switch.
			if (this.runActionAfterSwitch != null && !this.runActionAfterSwitch.isEmpty()) 
			{
				this.visualization.run(this.runActionAfterSwitch);
			}
		} else {
			throw new IllegalArgumentException("This mode '" + mode.getName() + "' is not registered in this mode manager.");
		}
	}

	
	
	/* 
	 ################################################
	 ---------------- Interface ITreeViewMode -------
	 ################################################
	 */
	
	
	
	
	@Override
	public String getDescription() {
		return "No description.";
	}

	@Override
	public Action getLayoutAction() {
		return this.layoutSwitch;
	}

	@Override
	public String getName() {
		return "SPL_TREEVIEW_MODE_MANAGER";
	}

	@Override
	public String getPrettyName() {
		return "SPL TreeView Mode Manager";
	}

	@Override
	public RendererFactory getRenderFactory() {
		// Before any addMode call there is no active mode, so this throws instead of returning
		// null.
		if (this.activeMode != null) {
			return this.activeMode.getRenderFactory();
		} else {
			throw new IllegalStateException("No mode is active");
		}
	}

	@Override
	public Action getTreeProcessAction() {
		return this.treeProcessSwitch ;
	}

	@Override
	public boolean hasControls() {
		return false;
	}

	@Override
	public void registerControls() {
		
	}

	@Override
	public void unregisterControls() {
		
	}
	
	
	

}
