package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import prefuse.action.ItemAction;
import prefuse.visual.VisualItem;

/**
 * Simple ItemAction that makes every item visible, or invisible, as setVisible says.
 */
public class VisibilityAction extends ItemAction {

	private boolean visible = true;

	/**
	 * Creates a new VisibilityAction over all items of the visualization.
	 */
	public VisibilityAction() {
		super();
	}

	/**
	 * Start, current and end visibility are all set, so a later animation starts from this state.
	 */
	@Override
	public void process(VisualItem item, double frac) {
		item.setStartVisible(visible);
		item.setVisible(visible);
		item.setEndVisible(visible);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
