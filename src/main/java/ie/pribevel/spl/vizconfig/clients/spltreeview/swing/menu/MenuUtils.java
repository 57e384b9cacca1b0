package ie.pribevel.spl.vizconfig.clients.spltreeview.swing.menu;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;

import prefuse.Display;

public class MenuUtils {

	/**
	 * Computes the screen coordinate of the popup menu that would be in the bottom
	 * left corner of given graph rectangle. 
	 * NOTE: expects to be called on the AWT-Thread
	 * @param rectangle   The rectangle in graph coordinates.
	 * @param display The {@link Display} visualisation component that the rectangle is placed on.
	 * @return The absolute screen coordinates of the popup menu that should pop-up as underneath that rectangle.
	 */
	public static Point popUpUnderneathRectangle(Rectangle2D rectangle,Display display){
	
		double popUpX = rectangle.getX();
		// Bottom-left corner: rectangle (10, 20, 30, 40) gives (10, 60) in graph coordinates.
		double popUpY = rectangle.getY()+rectangle.getHeight();
		
		// The display transform maps graph coordinates to component coordinates, including pan and
		// zoom.
		Point2D tranformedPopupPoint = display.getTransform().transform(new Point2D.Double(popUpX,popUpY),null);
		
		// Truncated to whole pixels, then converted in place to screen coordinates using the
		// display's on-screen position.
		Point screenCoordinates = new Point((int)tranformedPopupPoint.getX(),(int)tranformedPopupPoint.getY());
		// translate according to display position in GUI
		SwingUtilities.convertPointToScreen(screenCoordinates, display);
		
		return screenCoordinates;
	}
}
