/*
 * Swing action that calls setDefaultLayout on the tree view currently active in an
 * ISplTreeViewContainer. The container is asked for the view on each invocation, so the action
 * follows whichever view is active at click time and does nothing when none is.
 */
package ie.pribevel.spl.vizconfig.swingapp.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class DefaultLayoutAction extends AbstractAction {

	private ISplTreeViewContainer displayContainer = null;
	private ImageIcon largeIcon = null;
	private ImageIcon smalIcon = null;

	public DefaultLayoutAction(ISplTreeViewContainer container) {
		largeIcon = new ImageIcon("data/icons/defautlayout_large.png");
		smalIcon = new ImageIcon("data/icons/defautlayout_small.png");

		putValue(AbstractAction.NAME, "Default-Layout");
		putValue(AbstractAction.LARGE_ICON_KEY, largeIcon);
		putValue(AbstractAction.SMALL_ICON, smalIcon);

		displayContainer = container;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SplTreeView view = displayContainer.getActiveTreeView();
		if (view != null)
			view.setDefaultLayout();

	}

}
