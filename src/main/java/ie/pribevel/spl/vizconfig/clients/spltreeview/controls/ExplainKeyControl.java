package ie.pribevel.spl.vizconfig.clients.spltreeview.controls;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import prefuse.Display;
import prefuse.controls.ControlAdapter;
import prefuse.visual.VisualItem;

public class ExplainKeyControl extends ControlAdapter {
	
	/**
	 * This relative path is resolved against the working directory.
	 */
	private static final String YCURSOR_FILE = "data/ycursor.gif";
	
	private boolean yIsDown = false;
	private Cursor oldCursor = null;
	private Cursor yCursor = null;
	Display display = null;
	
	private void loadYCursor() {		
	    Toolkit toolkit = Toolkit.getDefaultToolkit();
	    Image image = toolkit.getImage(YCURSOR_FILE);
	    Point hotSpot = new Point(0,0);	    
	    yCursor = toolkit.createCustomCursor(image , hotSpot, "yCursor");
	}
	
	public ExplainKeyControl(Display display) {
		this.display = display;		
		// The cursor at construction is what gets restored until updateCursor records a newer one.
		oldCursor = display.getCursor();
		loadYCursor();
	}
	
	private void testYKey(KeyEvent e) {
		// Pressing any other key clears the flag, so the original cursor comes back even while Y
		// is held.
		yIsDown = (e.getKeyChar() == 'y' || e.getKeyChar() == 'Y');
	}
	
	private void updateCursor() {
		if (yIsDown) {
			// Keep the original cursor when the Y cursor is already shown (e.g. key auto-repeat).
			if (display.getCursor() != yCursor) {
				oldCursor = display.getCursor();
			}
			display.setCursor(yCursor);
		} else {
			display.setCursor(oldCursor);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void itemEntered(VisualItem item, MouseEvent e) {
		updateCursor();
	}

	@Override
	public void itemExited(VisualItem item, MouseEvent e) {
		// Leaving an item restores the cursor even while Y is held.
		display.setCursor(oldCursor);
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		testYKey(e);
		updateCursor();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyReleased(KeyEvent e) {
		// Any release, that of Y included, ends the Y mode and brings the original cursor back.
		yIsDown = false;
		display.setCursor(oldCursor);
	}

}
