package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import java.util.Iterator;

import prefuse.action.GroupAction;
import prefuse.util.ColorLib;
import prefuse.util.PrefuseLib;
import prefuse.visual.VisualItem;

/**
 * Sets up the visibility (and color) values to animate the hiding and showing
 * of items.
 */
public class AlphaAnimator extends GroupAction {

  public AlphaAnimator() {
    // do nothing
  }

  public AlphaAnimator(String group) {
    super(group);
  }

  /**
   * The step at frac 0 sets the colours up and the step at frac 1 sets the final visibility.
   * Steps in between leave items untouched.
   */
  public void run(double frac) {
    if (frac == 0) {
      setup();
    } else if (frac == 1) {
      finish();
    }
  }

  private void setup() {
    Iterator<?> items = m_vis.items(m_group);
    while (items.hasNext()) {
      VisualItem item = (VisualItem) items.next();
      // Alpha is changed on each item's current colours and RGB is kept. Appearing items go from 0
      // to 255, disappearing ones from 255 to 0, and all others stay at 255.
      if (!item.isStartVisible() && item.isEndVisible()) {
        // to be shown
        item.setStartFillColor(ColorLib.setAlpha(item.getFillColor(), 0));
        item.setStartStrokeColor(ColorLib.setAlpha(item.getStrokeColor(), 0));
        item.setStartTextColor(ColorLib.setAlpha(item.getTextColor(), 0));
        item.setEndFillColor(ColorLib.setAlpha(item.getFillColor(), 255));
        item.setEndStrokeColor(ColorLib.setAlpha(item.getStrokeColor(), 255));
        item.setEndTextColor(ColorLib.setAlpha(item.getTextColor(), 255));
        // Appearing items are made visible at once so that the fade-in is drawn.
        item.setVisible(true);
      }
      else if (item.isStartVisible() && !item.isEndVisible()) {
        // to be hidden
        item.setStartFillColor(ColorLib.setAlpha(item.getFillColor(), 255));
        item.setStartStrokeColor(ColorLib.setAlpha(item.getStrokeColor(), 255));
        item.setStartTextColor(ColorLib.setAlpha(item.getTextColor(), 255));
        item.setEndFillColor(ColorLib.setAlpha(item.getFillColor(), 0));
        item.setEndStrokeColor(ColorLib.setAlpha(item.getStrokeColor(), 0));
        item.setEndTextColor(ColorLib.setAlpha(item.getTextColor(), 0));
        // Disappearing items stay visible until the end so that the fade-out is drawn.
        item.setVisible(true);
      }
      else {
        // all other items are shown fully opaque
        item.setStartFillColor(ColorLib.setAlpha(item.getFillColor(), 255));
        item.setStartStrokeColor(ColorLib.setAlpha(item.getStrokeColor(), 255));
        item.setStartTextColor(ColorLib.setAlpha(item.getTextColor(), 255));
        item.setEndFillColor(ColorLib.setAlpha(item.getFillColor(), 255));
        item.setEndStrokeColor(ColorLib.setAlpha(item.getStrokeColor(), 255));
        item.setEndTextColor(ColorLib.setAlpha(item.getTextColor(), 255));
        item.setVisible(true);
      }
    }
  }
  
  private void finish() {
    Iterator<?> items = m_vis.items(m_group);
    while ( items.hasNext() ) {
        VisualItem item = (VisualItem)items.next();
        if ( item.isEndVisible() ) {
            PrefuseLib.updateVisible(item, true);
        } else if ( !item.isEndVisible() ) {
            PrefuseLib.updateVisible(item, false);
        } else {
            PrefuseLib.updateVisible(item, true);
        }
    }
  }
}
