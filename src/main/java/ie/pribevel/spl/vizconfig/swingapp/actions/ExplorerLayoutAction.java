/*
 * Swing action, labelled Explorer-Layout, that calls setExplorerLayout on whichever tree view the
 * container reports as active when the action fires.
 */
package ie.pribevel.spl.vizconfig.swingapp.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class ExplorerLayoutAction extends AbstractAction {

	private ISplTreeViewContainer displayContainer = null;
	private ImageIcon largeIcon = null;
	private ImageIcon smalIcon = null;

	/**
	 * container is dereferenced on every action, so it must not be null. Icons load from the working
	 * directory.
	 */
	public ExplorerLayoutAction(ISplTreeViewContainer container) {
		// A missing icon file yields an empty icon rather than an exception.
		largeIcon = new ImageIcon("data/icons/explorerlayout_large.png");
		smalIcon = new ImageIcon("data/icons/explorerlayout_small.png");

		putValue(AbstractAction.NAME, "Explorer-Layout");
		putValue(AbstractAction.LARGE_ICON_KEY, largeIcon);
		putValue(AbstractAction.SMALL_ICON, smalIcon);

		displayContainer = container;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SplTreeView view = displayContainer.getActiveTreeView();
		// A null view means no view is active, and the click is then ignored.
		if (view != null)
			view.setExplorerLayout();
	}

}
