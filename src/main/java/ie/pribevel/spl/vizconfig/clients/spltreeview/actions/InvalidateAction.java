package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import prefuse.action.ItemAction;
import prefuse.visual.VisualItem;

/**
 * Simple ItemAction that marks items as not validated.
 */
public class InvalidateAction extends ItemAction {

	/**
	 * Creates a new InvalidateAction
	 * 
	 * @param groupName
	 */
	public InvalidateAction(String groupName) {
		super(groupName);
	}

	@Override
	public void process(VisualItem item, double frac) {		
		// Clearing the flag makes prefuse recompute the item's bounds when they are next needed.
		item.setValidated(false);
	}
	
}
