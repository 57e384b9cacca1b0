/*
 * Sets each edge matched by the filter predicate to be visible at the end of an animation only
 * when both of its endpoint nodes are end-visible.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import java.util.Iterator;

import prefuse.action.Action;
import prefuse.data.expression.Predicate;
import prefuse.util.PrefuseLib;
import prefuse.visual.EdgeItem;

public class DependencyEdgeVisibilityAction extends Action {

	Predicate filterPredicate = null;
	
	public DependencyEdgeVisibilityAction(Predicate filter) {
		this.filterPredicate = filter;
	}
	
  @Override
  public void run(double frac) {
		
		Iterator<?> items = null;
		
		// With no predicate the action does nothing.
		if (filterPredicate != null)
			items = m_vis.items(filterPredicate);
		
		if (items == null)
			return;
		
		while (items.hasNext()) {
			Object item = items.next();
		
			// Items that match the predicate but are not edges are skipped.
			if (item instanceof EdgeItem) {
			  EdgeItem edge = (EdgeItem) item;
			  
			  boolean newVisiblity = edge.getSourceItem().isEndVisible()
			      && edge.getTargetItem().isEndVisible();
        PrefuseLib.updateVisible(edge, newVisiblity);
			}
		}
	  
  }

}
