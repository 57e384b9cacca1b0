/*
 * Prints the state of a clicked visual item to standard output. A click with Control, Alt and
 * Shift all held dumps each listed VisualItem field, one per line, as a name, tabs and the value's
 * toString form. Clicks without all three modifiers do nothing.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.controls;

import java.awt.event.MouseEvent;

import prefuse.controls.ControlAdapter;
import prefuse.visual.VisualItem;

public class DebugControl extends ControlAdapter {

	@Override
	public void itemClicked(VisualItem item, MouseEvent e) {
		// All three modifiers must be held; Control plus Shift alone, for example, prints nothing.
		if (e.isControlDown() && e.isAltDown() && e.isShiftDown()) {
			printItemInfo(item);
		}

	}
	
	/**
	 * Public so callers can dump an item without a click. Each line calls toString on the stored
	 * field value, so every listed field must hold a non-null value for the dump to complete.
	 */
	public void printItemInfo(VisualItem item) {
		System.out.println("===========================================================");
		System.out.println("VALIDATED:\t\t" + item.get(VisualItem.VALIDATED).toString());
		System.out.println("VALIDATED:\t\t" + item.get(VisualItem.VALIDATED).toString());
		System.out.println("VISIBLE:\t\t" + item.get(VisualItem.VISIBLE).toString());
		System.out.println("STARTVISIBLE:\t\t" + item.get(VisualItem.STARTVISIBLE).toString());
		System.out.println("ENDVISIBLE:\t\t" + item.get(VisualItem.ENDVISIBLE).toString());
		System.out.println("INTERACTIVE:\t\t" + item.get(VisualItem.INTERACTIVE).toString());
		System.out.println("EXPANDED:\t\t" + item.get(VisualItem.EXPANDED).toString());
		System.out.println("FIXED:\t\t" + item.get(VisualItem.FIXED).toString());
		System.out.println("HIGHLIGHT:\t\t" + item.get(VisualItem.HIGHLIGHT).toString());
		System.out.println("HOVER:\t\t" + item.get(VisualItem.HOVER).toString());		
		// Position fields are printed as current, start and end values in turn, matching the
		// item's interpolated animation state.
		System.out.println("X:\t\t" + item.get(VisualItem.X).toString());
		System.out.println("Y:\t\t" + item.get(VisualItem.Y).toString());
		System.out.println("STARTX:\t\t" + item.get(VisualItem.STARTX).toString());
		System.out.println("STARTY:\t\t" + item.get(VisualItem.STARTY).toString());
		System.out.println("ENDX:\t\t" + item.get(VisualItem.ENDX).toString());
		System.out.println("ENDY:\t\t" + item.get(VisualItem.ENDY).toString());
		// BOUNDS prints the Rectangle2D toString of the item's bounding box.
		System.out.println("BOUNDS:\t\t" + item.get(VisualItem.BOUNDS).toString());
		// Colour fields hold prefuse's packed int colours, so they print as plain integers, not as
		// colour names.
		System.out.println("STROKECOLOR:\t\t" + item.get(VisualItem.STROKECOLOR).toString());
		System.out.println("STARTSTROKECOLOR:\t\t" + item.get(VisualItem.STARTSTROKECOLOR).toString());
		System.out.println("ENDSTROKECOLOR:\t\t" + item.get(VisualItem.ENDSTROKECOLOR).toString());
		System.out.println("FILLCOLOR:\t\t" + item.get(VisualItem.FILLCOLOR).toString());
		System.out.println("STARTFILLCOLOR:\t\t" + item.get(VisualItem.STARTFILLCOLOR).toString());
		System.out.println("ENDFILLCOLOR:\t\t" + item.get(VisualItem.ENDFILLCOLOR).toString());
		System.out.println("TEXTCOLOR:\t\t" + item.get(VisualItem.TEXTCOLOR).toString());
		System.out.println("STARTTEXTCOLOR:\t\t" + item.get(VisualItem.STARTTEXTCOLOR).toString());
		System.out.println("ENDTEXTCOLOR:\t\t" + item.get(VisualItem.ENDTEXTCOLOR).toString());
		System.out.println("SIZE:\t\t" + item.get(VisualItem.SIZE).toString());
		System.out.println("STARTSIZE:\t\t" + item.get(VisualItem.STARTSIZE).toString());
		System.out.println("ENDSIZE:\t\t" + item.get(VisualItem.ENDSIZE).toString());
		System.out.println("SHAPE:\t\t" + item.get(VisualItem.SHAPE).toString());
		System.out.println("STROKE:\t\t" + item.get(VisualItem.STROKE).toString());
		System.out.println("FONT:\t\t" + item.get(VisualItem.FONT).toString());
		System.out.println("STARTFONT:\t\t" + item.get(VisualItem.STARTFONT).toString());
		System.out.println("ENDFONT:\t\t" + item.get(VisualItem.ENDFONT).toString());
		
		
		// DOI is the degree-of-interest value; it is printed last, after the font fields.
		System.out.println("DOI:\t\t" + item.get(VisualItem.DOI).toString());
	}

}
