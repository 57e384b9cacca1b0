package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import prefuse.Visualization;
import prefuse.action.ItemAction;
import prefuse.data.expression.Predicate;
import prefuse.visual.VisualItem;

/**
 * Simple ItemAction that sets the {@link prefuse.visual.VisualItem#HIGHLIGHT} field to TRUE.
 *
 */
public class HighlightAction extends ItemAction {
    /**
     * {@inheritDoc}
     */
	@Override
    public void process(VisualItem item, double frac) {
        // The flag is set on every item the group and filter admit, whatever frac is, so the
        // result is the same at any point of an animation.
        item.set(VisualItem.HIGHLIGHT, Boolean.TRUE);
    }
	
	/**
	 * Creates a new HighlightAction.
	 * @param groupName
	 */	
    public HighlightAction(String groupName) { super(groupName); }

    /**
     * @param groupName the target group for the action
     * @param filter the filter predicate used by this action to determine
     * which items to process
     */
    public HighlightAction(String groupName, Predicate filter) { super(groupName, filter); }

    /**
     * @param vis the visualization to associate this action with 
     * @param groupName the target group for the action
     */
    public HighlightAction(Visualization vis, String groupName) { super(vis, groupName); }
}
