/*
 * Supplies the active tree view; callers here skip their work on null.
 */
package ie.pribevel.spl.vizconfig.swingapp.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;

public interface ISplTreeViewContainer {
	
	public SplTreeView getActiveTreeView();

}
