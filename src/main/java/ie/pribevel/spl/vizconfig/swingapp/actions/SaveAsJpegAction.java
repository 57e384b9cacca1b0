/*
 * Exports the active tree view to an image file the user picks. On each invocation it looks up the
 * view, then opens a shared save dialog, then passes the chosen file to saveAsJpeg. With no active
 * view no dialog appears, and cancelling the dialog writes nothing.
 */
package ie.pribevel.spl.vizconfig.swingapp.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SaveAsJpegAction extends AbstractAction {

	private ISplTreeViewContainer displayContainer = null;
	private ImageIcon largeIcon = null;
	private ImageIcon smalIcon = null;
	/**
	 * One chooser is kept for the action's lifetime, so the directory the user last browsed is
	 * offered again next time.
	 */
	final private JFileChooser fc = new JFileChooser();

	public SaveAsJpegAction(ISplTreeViewContainer container) {
		largeIcon = new ImageIcon("data/icons/photo_large.png");
		smalIcon = new ImageIcon("data/icons/photo_small.png");

		putValue(AbstractAction.NAME, "Save View as Image");
		putValue(AbstractAction.LARGE_ICON_KEY, largeIcon);
		putValue(AbstractAction.SMALL_ICON, smalIcon);

		displayContainer = container;
		fc.setCurrentDirectory(new File("."));
		// The filter lists only files ending in .jpeg; the chosen name is passed on as typed, with
		// no extension added.
		fc.setFileFilter(new FileNameExtensionFilter("JPEG Files", "jpeg"));
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		SplTreeView view = displayContainer.getActiveTreeView();
		if (view != null) {

			// A null parent centres the dialog on the screen rather than over the main window.
			int returnVal = fc.showSaveDialog(null);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				try {
					// Write failures are printed to stderr and shown to the user.
					view.saveAsJpeg(fc.getSelectedFile());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Could not save the image to '" + fc.getSelectedFile() + "'.");
				} catch (IOException e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(null, "Could not save the image to '" + fc.getSelectedFile() + "'.");
				}
			}
		}

	}

}
