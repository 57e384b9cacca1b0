package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import java.util.Iterator;

import prefuse.action.GroupAction;
import prefuse.visual.VisualItem;

/**
 * At the end of an animation, sets the current and start visibility of each
 * item to its end visibility.
 */
public class FinalizingVisibilityAnimator extends GroupAction {

	public FinalizingVisibilityAnimator() {
		// do nothing
	}

	public FinalizingVisibilityAnimator(String group) {
		super(group);
	}

	/**
	 * @see prefuse.action.Action#run(double)
	 */
	public void run(double frac) {
		// Only the final step, where frac is exactly 1.0, does any work. The start and
		// intermediate steps are ignored.
		if (frac != 0.0) {
			if (frac == 1.0)
				finish();
		}
	}

	/**
	 * Copies end visibility into both the current and start visibility, so the next animation
	 * starts from the state this one ended in.
	 */
	private void finish() {

		Iterator<?> items = m_vis.items(m_group);
		while (items.hasNext()) {
			VisualItem item = (VisualItem) items.next();
			
			if (item.isEndVisible()) {
        item.setVisible(true);
				item.setStartVisible(true);
			}
			
			else {
				item.setVisible(false);
        item.setStartVisible(false);
      }
		}
	}
}
