/*
 * Swing action that calls setMultiExplorerLayout on the container's active tree view, looked up
 * anew on each invocation and skipped when null.
 */
package ie.pribevel.spl.vizconfig.swingapp.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class MultiExplorerLayoutAction extends AbstractAction {

	private ISplTreeViewContainer displayContainer = null;
	private ImageIcon largeIcon = null;
	private ImageIcon smalIcon = null;

	public MultiExplorerLayoutAction(ISplTreeViewContainer container) {
		// Uses the same icon files as the Explorer-Layout action, so the two differ only in their
		// name on screen.
		largeIcon = new ImageIcon("data/icons/explorerlayout_large.png");
		smalIcon = new ImageIcon("data/icons/explorerlayout_small.png");

		putValue(AbstractAction.NAME, "Multi-Explorer-Layout");
		putValue(AbstractAction.LARGE_ICON_KEY, largeIcon);
		putValue(AbstractAction.SMALL_ICON, smalIcon);

		displayContainer = container;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SplTreeView view = displayContainer.getActiveTreeView();
		if (view != null)
			view.setMultiExplorerLayout();
	}

}
