/*
 * Holds a tree view mode built by setters instead of subclassing: name, pretty name, description
 * and renderer factory are plain fields, and the layout and tree-process actions are two
 * ActionLists that callers fill through layoutActionList() and treeProcessActionList(). The Action
 * getters return those same list objects, so actions added to them later are part of the mode.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.mode;

import prefuse.action.Action;
import prefuse.action.ActionList;
import prefuse.render.RendererFactory;

public class ConfigurableTreeViewMode implements ITreeViewMode {

	private String 			description 	= "This mode has no description";
	/**
	 * Stays empty until setName is called, and TreeViewModeManager.addMode throws for a mode with
	 * a null or empty name.
	 */
	private String 			name			= "";
	private String			prettyName		= "Unnamend mode";
	private RendererFactory renderFactory	= null;

	private ActionList layoutActions		= new ActionList();
	private ActionList treeProcessActions	= new ActionList();
	
	
	
	/* 
	 * ################################################
	 * ---------------- Implementation ----------------
	 * ################################################
	 */

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Action getLayoutAction() {
		return layoutActions;
	}

	@Override
	public String getPrettyName() {
		return prettyName;
	}

	@Override
	public RendererFactory getRenderFactory() {
		return renderFactory;
	}

	@Override
	public Action getTreeProcessAction() {
		return treeProcessActions;
	}

	@Override
	public boolean hasControls() {
		// With false, TreeViewModeManager.switchToMode never calls registerControls or
		// unregisterControls on this mode.
		return false;
	}

	@Override
	public void registerControls() {
		// no controls to register
	}

	@Override
	public void unregisterControls() {
		// no controls to unregister
	}

	
	
	
	/* 
	 * ################################################
	 * ---------------- Setters -----------------------
	 * ################################################
	 */
	
	public void setDescription(String description) {
		this.description = description;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setPrettyName(String prettyName) {
		this.prettyName = prettyName;
	}


	public void setRenderFactory(RendererFactory renderFactory) {
		this.renderFactory = renderFactory;
	}
		
		
	public ActionList layoutActionList() {
		return layoutActions;
	}
	
	
	public ActionList treeProcessActionList() {
		return treeProcessActions;
	}
	
}
