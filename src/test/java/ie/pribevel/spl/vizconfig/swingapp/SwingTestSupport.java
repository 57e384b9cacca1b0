/*
 * Helpers for driving the programs' Swing windows from a test thread. They look up showing
 * windows, menu items and nested components by walking the AWT hierarchy, and they send synthetic
 * mouse events to a tree view at the screen position of one part of a feature shape. Most lookups
 * throw AssertionError when nothing matches; find instead returns null. idle, clickOn and
 * closeWindows use SwingUtilities.invokeAndWait, so they must be called from a thread other than
 * the event dispatch thread. closeWindows disposes every window after each test, so later lookups
 * cannot match windows left over from an earlier test.
 */
package ie.pribevel.spl.vizconfig.swingapp;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.FeatureRenderer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;

import prefuse.visual.VisualItem;

/**
 * Drives the programs' windows as a user does, under a (virtual) display: menus, file dialogs
 * and clicks on the parts of the tree's feature shapes.
 */
public abstract class SwingTestSupport {

	@After
	public void closeWindows() throws Exception {
		// Disposing runs on the event dispatch thread, and the test thread waits for it to finish.
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows())
				window.dispose();
		});
	}

	protected static void click(JMenuItem item) {
		// A zero press time fires the item's actions at once, on the calling thread.
		item.doClick(0);
	}

	protected static JMenuItem menuItem(JFrame frame, String text) {
		// Only the direct components of each menu are compared, so items inside a submenu are not
		// found; the text must match exactly.
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
			for (Component item : frame.getJMenuBar().getMenu(i).getMenuComponents())
				if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText()))
					return (JMenuItem) item;
		throw new AssertionError("no menu item " + text);
	}

	protected static JFrame frame(String title) {
		// Returns the first showing JFrame whose title equals the given one exactly.
		for (Window window : showing())
			if (window instanceof JFrame && title.equals(((Frame) window).getTitle()))
				return (JFrame) window;
		throw new AssertionError("no window " + title);
	}

	/**
	 * Waits for a dialog that shows a component of the type.
	 */
	protected static <T> T inDialog(Class<T> type) throws Exception {
		// Up to 100 tries, 100 ms apart, which is about ten seconds before it fails; the dialog
		// may be opened by a queued event that has not run yet.
		for (int i = 0; i < 100; i++) {
			for (Window window : showing())
				if (window instanceof JDialog && find((JDialog) window, type) != null)
					return find((JDialog) window, type);
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog with a " + type.getSimpleName());
	}

	protected static List<Window> showing() {
		List<Window> windows = new ArrayList<Window>();
		// Window.getWindows also lists hidden and disposed windows, and isShowing filters them
		// out.
		for (Window window : Window.getWindows())
			if (window.isShowing())
				windows.add(window);
		return windows;
	}

	protected static <T> T find(Container container, Class<T> type) {
		// Depth-first in component order, so an outer match wins over a deeper one.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				return type.cast(component);
			if (component instanceof Container) {
				T found = find((Container) component, type);
				if (found != null)
					return found;
			}
		}
		// null here lets inDialog keep polling, unlike the other lookups, which throw.
		return null;
	}

	/**
	 * Waits until the event queue and the layout animations are done.
	 */
	protected static void idle() throws Exception {
		// A fixed pause for the layout animations; the empty invokeAndWait then returns only after
		// every event queued before it has been handled.
		Thread.sleep(1500);
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/**
	 * The tree's item of the named feature.
	 */
	protected static VisualItem item(SplTreeView view, String featureName) {
		// Only spanning-tree nodes are searched; nodes that hold no Feature are skipped and the
		// first name match is returned.
		Iterator<?> items = view.getVisualization().items(SplTreeView.GROUPS.SPANINGTREE_NODES);
		while (items.hasNext()) {
			VisualItem item = (VisualItem) items.next();
			Object feature = item.get(NodeAttr.FEATURE_OBJECT);
			if (feature instanceof Feature && featureName.equals(((Feature) feature).getName()))
				return item;
		}
		throw new AssertionError("no item " + featureName);
	}

	/**
	 * Clicks, with the modifiers, on the middle of a part of the item's feature shape.
	 */
	protected static void clickOn(SplTreeView view, VisualItem item, Function<FeatureShape, Rectangle2D> part,
			int modifiers) throws Exception {
		// The shape's rectangles are in item coordinates; the view transform turns the centre into
		// component pixels, e.g. centre (10, 20) at scale 2 with no pan gives (20, 40), which is
		// then truncated to int.
		Rectangle2D rect = part.apply(((FeatureRenderer) item.getRenderer()).getRawFeatureShape(item));
		Point2D point = view.getTransform().transform(new Point2D.Double(rect.getCenterX(), rect.getCenterY()), null);
		SwingUtilities.invokeAndWait(() -> {
			// A move before the press lets hover-based handlers see the item; every event uses
			// button 1 and a click count of 1.
			for (int id : new int[] { MouseEvent.MOUSE_MOVED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				view.dispatchEvent(new MouseEvent(view, id, System.currentTimeMillis(), modifiers,
						(int) point.getX(), (int) point.getY(), 1, false, MouseEvent.BUTTON1));
		});
		idle();
	}
}
