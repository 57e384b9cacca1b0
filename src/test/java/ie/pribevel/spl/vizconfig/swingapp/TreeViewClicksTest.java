/*
 * Tests of the tree view's mouse interactions on the car example. They start the configurator, or
 * open the car file through the Swing starter's Open dialog. They then click parts of feature
 * shapes and choose entries of the configuration popup, and check the results in the model's
 * feature states, the primitive table's row count, node fill colours, rendered symbol pixels,
 * console output and the left-over constraint list. The view field must be set by start, or as in
 * the left-over test, before any helper uses it. The popup helpers open the popup with a click on
 * the config symbol and read it back from MenuSelectionManager's selected path.
 */
package ie.pribevel.spl.vizconfig.swingapp;

import static org.junit.Assert.*;

import ie.pribevel.spl.emf.config.ConfigurationSource;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.vizconfig.clients.leftoverconstraints.LeftOverConstraintListView;
import ie.pribevel.spl.vizconfig.clients.primitivelistview.PrimitiveListView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;
import ie.pribevel.spl.vizconfig.clients.spltreeview.swing.menu.ConfigSymbolPopupMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

/**
 * The clicks the tree view offers, in the starters' windows on the car example.
 */
public class TreeViewClicksTest extends SwingTestSupport {
	/**
	 * ColorLib.rgb gives an opaque packed int, the form getFillColor returns, so the two can be
	 * compared directly.
	 */
	private static final int FULLY_CONFIGURED = ColorLib.rgb(135, 183, 100);
	private static final int HIGHLIGHTED = ColorLib.rgb(255, 255, 10);
	/**
	 * Set by start, or by the left-over test after it opens the file; every item lookup goes
	 * through it.
	 */
	private SplTreeView view;

	private JFrame start() throws Exception {
		// main is expected to show a frame titled "Configurator"; idle lets its first layout
		// finish before any item positions are read.
		ConfiguratorStarter.main(new String[0]);
		JFrame frame = frame("Configurator");
		view = find(frame, SplTreeView.class);
		idle();
		return frame;
	}

	private Feature feature(String name) {
		// Reads the model's Feature stored on the node, not its visual state.
		return (Feature) item(view, name).get(NodeAttr.FEATURE_OBJECT);
	}

	private JPopupMenu popupFor(String feature) throws Exception {
		// A plain click on the config symbol opens the popup; the first element of the selected
		// path is taken as that popup, and an empty path means no popup appeared.
		clickOn(view, item(view, feature), FeatureShape::getConfigSymbolRect, 0);
		MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
		assertTrue(path.length > 0);
		return (JPopupMenu) path[0];
	}

	private static JMenuItem entry(JPopupMenu popup, String text) {
		// Prefix match, because entries such as Explain carry extra text after the word;
		// components that are not JMenuItem are skipped.
		for (Component item : popup.getComponents())
			if (item instanceof JMenuItem && ((JMenuItem) item).getText().startsWith(text))
				return (JMenuItem) item;
		throw new AssertionError("no entry " + text);
	}

	private void choose(String feature, String entry) throws Exception {
		JMenuItem item = entry(popupFor(feature), entry);
		// Checking first gives a failure that names the entry and feature, instead of a click that
		// has no effect.
		assertTrue(entry + " of " + feature, item.isEnabled());
		SwingUtilities.invokeAndWait(() -> {
			item.doClick(0);
			// Clearing the selected path closes the popup, so the next popupFor starts from an
			// empty path.
			MenuSelectionManager.defaultManager().clearSelectedPath();
		});
		idle();
	}

	private String enabled(String feature) throws Exception {
		JPopupMenu popup = popupFor(feature);
		String enabled = "";
		// Enabled entries are collected in this fixed order, separated by spaces, e.g. "Selected
		// Eliminated" when only Undecided is disabled; trim drops the trailing space and none
		// gives "".
		for (String entry : new String[] { "Selected", "Eliminated", "Undecided" })
			if (entry(popup, entry).isEnabled())
				enabled += entry + " ";
		SwingUtilities.invokeAndWait(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
		return enabled.trim();
	}

	private static String printed(Callable<?> action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Auto-flush pushes each print into the buffer; finally restores the real stream even when
		// the action throws.
		System.setOut(new PrintStream(printed, true));
		try {
			action.call();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	private int configSymbolColor(String feature) {
		VisualItem item = item(view, feature);
		Rectangle2D bounds = item.getBounds();
		// The image is two pixels larger than the bounds to cover the truncated fractions;
		// translating makes the bounds' corner pixel (0, 0).
		BufferedImage image = new BufferedImage((int) bounds.getWidth() + 2, (int) bounds.getHeight() + 2,
				BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = image.createGraphics();
		g.translate(-bounds.getX(), -bounds.getY());
		item.getRenderer().render(g, item);
		Rectangle2D symbol = ((ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.FeatureRenderer) item.getRenderer())
				.getRawFeatureShape(item).getConfigSymbolRect();
		// The symbol centre is made relative to the bounds, e.g. bounds x 100 and centre x 112
		// give pixel column 12; a TYPE_INT_RGB pixel reads back opaque, as Color.getRGB does.
		return image.getRGB((int) (symbol.getCenterX() - bounds.getX()), (int) (symbol.getCenterY() - bounds.getY()));
	}

	@Test
	public void configuringAFeatureChangesTheModelTheTableAndTheNodes() throws Exception {
		JFrame frame = start();
		PrimitiveListView table = find(frame, PrimitiveListView.class);
		// Baseline row count, compared after selecting and after undoing.
		int rows = table.getRowCount();
		JPopupMenu popup = popupFor("Radio");
		assertEquals("Configuration", popup.getLabel());
		assertTrue(popup.isShowing());
		// This popup was opened only to check its label and visibility, so it is closed before
		// choose opens it again.
		SwingUtilities.invokeAndWait(() -> MenuSelectionManager.defaultManager().clearSelectedPath());

		choose("Radio", "Selected");
		// Radio's own state comes from the user; Electric and Diesel follow from that choice.
		assertEquals(ConfigurationSource.USER, feature("Radio").getSelectedFeature().get(0).getConfigurationSource());
		assertEquals(ConfigurationSource.USERCONSEQUENCE,
				feature("Electric").getSelectedFeature().get(0).getConfigurationSource());
		assertEquals(ConfigurationSource.USERCONSEQUENCE,
				feature("Diesel").getEliminatedFeature().get(0).getConfigurationSource());
		// Selecting Radio adds four rows to the table.
		assertEquals(rows + 4, table.getRowCount());
		assertTrue(view.getVisualization().getFocusGroup(SplTreeView.GROUPS.UPDATED_NODES)
				.containsTuple(item(view, "Electric")));
		// Extra wait beyond idle before the colours are read.
		Thread.sleep(1000);
		assertEquals(FULLY_CONFIGURED, item(view, "Radio").getFillColor());
		assertEquals(ConfigSymbolPopupMenu.SELECTEDFEATURE_COLOR.getRGB(), configSymbolColor("Radio"));
		assertEquals(ConfigSymbolPopupMenu.ELIMINATEDFEATURE_COLOR.getRGB(), configSymbolColor("Diesel"));

		choose("Radio", "Undecided");
		assertTrue(feature("Radio").getSelectedFeature().isEmpty());
		assertTrue(feature("Electric").getSelectedFeature().isEmpty());
		// Choosing Undecided removes the derived states as well, so the row count returns to the
		// baseline.
		assertEquals(rows, table.getRowCount());
		assertTrue(view.getVisualization().getFocusGroup(SplTreeView.GROUPS.UPDATED_NODES)
				.containsTuple(item(view, "Radio")));
		assertEquals(ConfigSymbolPopupMenu.UNDECIDEDFEATURE_COLOR.getRGB(), configSymbolColor("Radio"));
	}

	@Test
	public void thePopupOffersOnlyTheLegalValues() throws Exception {
		start();
		// Radio starts undecided, so only the two decisions are offered.
		assertEquals("Selected Eliminated", enabled("Radio"));
		assertEquals("", enabled("Car")); // a consequence of the model
		choose("Radio", "Eliminated");
		// Once Radio is decided, only Undecided is offered.
		assertEquals("Undecided", enabled("Radio"));
		choose("Electric", "Selected");
		assertEquals("", enabled("Gasoline")); // a consequence of the user's decision
		assertEquals("Undecided", enabled("Electric"));
		// The entry's text is compared exactly, including its spacing.
		assertEquals("Explain (why Radio is  eliminated)", entry(popupFor("Radio"), "Explain").getText());
		assertEquals("Explain (why Sedan is undecided)", entry(popupFor("Sedan"), "Explain").getText());
	}

	@Test
	public void explainingPrintsAndHighlightsUntilTheNextClick() throws Exception {
		start();
		choose("Radio", "Selected");
		// Explain runs inside printed, so its console report is captured.
		String printed = printed(() -> {
			choose("Gasoline", "Explain");
			return null;
		});
		assertTrue(printed, printed.contains("Explain Feature : Radio"));
		assertTrue(printed, printed.contains("Explain Primitive : Radio_requires_Electric"));
		// The explained feature, the feature it depends on and Engine's group node are all
		// highlighted.
		assertEquals(HIGHLIGHTED, item(view, "Radio").getFillColor());
		assertEquals(HIGHLIGHTED, item(view, "Electric").getFillColor());
		assertEquals(HIGHLIGHTED, highlightedGroupNode().getFillColor());
		assertNotEquals(HIGHLIGHTED, item(view, "Sedan").getFillColor());

		// Any next click, here on Sedan's label, ends the highlight; Radio returns to its
		// configured colour.
		clickOn(view, item(view, "Sedan"), FeatureShape::getLabelRect, 0);
		assertEquals(FULLY_CONFIGURED, item(view, "Radio").getFillColor());
		assertNotEquals(HIGHLIGHTED, highlightedGroupNode().getFillColor());

		printed = printed(() -> {
			choose("Radio", "Display Debug Information");
			return null;
		});
		assertTrue(printed, printed.contains("DEBUG FOR FEATURE \"Radio\""));
		assertTrue(printed, printed.contains("- name:Radio_selected,  feature: Radio"));
	}

	/**
	 * The group node of Engine's alternative group.
	 */
	private VisualItem highlightedGroupNode() {
		VisualItem engine = item(view, "Engine");
		// Takes the first outgoing neighbour of Engine's node, so it relies on the group node
		// coming first.
		return (VisualItem) ((prefuse.visual.NodeItem) engine).outNeighbors().next();
	}

	@Test
	public void leftOverConstraintsTakePartInExplanations() throws Exception {
		// The starter is built on the event dispatch thread; its frame has the application title.
		SwingUtilities.invokeAndWait(SwingConfiguratorStarter::new);
		JFrame frame = frame(SwingConfiguratorStarter.APPLICATION_TITLE);
		answerOpen(frame, new File("data/examples/car-example.fmprimitives"));
		view = ((SwingConfiguratorStarter) frame).getActiveTreeView();
		LeftOverConstraintListView leftOver = find(frame, LeftOverConstraintListView.class);
		// Light grey is the list's unhighlighted colour; an explanation that uses the constraint
		// turns it yellow.
		assertEquals(Color.lightGray.getRGB(), topColor(leftOver));
		choose("AirConditioning", "Selected");
		choose("Manual", "Explain");
		assertEquals(Color.yellow.getRGB(), topColor(leftOver));
		clickOn(view, item(view, "Sedan"), FeatureShape::getLabelRect, 0);
		assertEquals(Color.lightGray.getRGB(), topColor(leftOver));
	}

	private void answerOpen(JFrame frame, File file) throws Exception {
		// invokeLater, because the modal file chooser keeps the menu action from returning until
		// the dialog closes, so invokeAndWait would block this thread.
		SwingUtilities.invokeLater(() -> menuItem(frame, "Open Model File").doClick(0));
		javax.swing.JFileChooser chooser = inDialog(javax.swing.JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			// Approving closes the chooser with the file, and the pending menu action then loads
			// it.
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		idle();
	}

	/**
	 * The colour at the top of the first constraint's row: yellow when highlighted.
	 */
	private static int topColor(LeftOverConstraintListView list) {
		// Renders row 0 as neither selected nor focused, on a cell sized by hand so it can be
		// painted off screen.
		Component cell = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(0), 0,
				false, false);
		cell.setSize(100, 28);
		BufferedImage image = new BufferedImage(100, 28, BufferedImage.TYPE_INT_RGB);
		cell.paint(image.getGraphics());
		// Pixel (1, 0) is the top edge of the row.
		return image.getRGB(1, 0);
	}

	@Test
	public void theMouseCollapsesSelectsDumpsDragsPansAndZooms() throws Exception {
		JFrame frame = start();
		// In each layout, a click on Engine's expander collapses it and hides the group node, and
		// a second click restores both.
		for (String layout : new String[] { "Default-Layout", "Explorer-Layout", "Multi-Explorer-Layout" }) {
			SwingUtilities.invokeAndWait(() -> menuItem(frame, layout).doClick(0));
			idle();
			// Fetched before collapsing, because it is the same node object that is then hidden
			// and shown.
			VisualItem group = highlightedGroupNode();
			clickOn(view, item(view, "Engine"), FeatureShape::getExpanderRect, 0);
			assertTrue(layout, item(view, "Engine").getBoolean(NodeAttr.CHILDREN_COLLAPSED));
			assertFalse(layout, group.isVisible());
			clickOn(view, item(view, "Engine"), FeatureShape::getExpanderRect, 0);
			assertFalse(layout, item(view, "Engine").getBoolean(NodeAttr.CHILDREN_COLLAPSED));
			assertTrue(layout, group.isVisible());
		}
		// With Ctrl held, the expander click selects the node instead of collapsing it.
		clickOn(view, item(view, "Engine"), FeatureShape::getExpanderRect, InputEvent.CTRL_DOWN_MASK);
		assertTrue(item(view, "Engine").getBoolean(NodeAttr.SELECTED));
		String printed = printed(() -> {
			// Ctrl+Alt+Shift on a label prints the item's details.
			clickOn(view, item(view, "Body"), FeatureShape::getLabelRect,
					InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
			return null;
		});
		assertTrue(printed, printed.contains("VISIBLE:\t\ttrue") && printed.contains("DOI:"));

		VisualItem body = item(view, "Body");
		double x = body.getX();
		Rectangle2D label = ((ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.FeatureRenderer) body.getRenderer())
				.getRawFeatureShape(body).getLabelRect();
		java.awt.geom.Point2D from = view.getTransform().transform(
				new java.awt.geom.Point2D.Double(label.getCenterX(), label.getCenterY()), null);
		drag(from.getX(), from.getY(), 40);
		// The drag is 40 pixels on screen, and the node is expected to move 40 in item
		// coordinates, within 1.0.
		assertEquals(x + 40, body.getX(), 1.0);
		double panX = view.getDisplayX();
		// Dragging from near the bottom-left corner pans the view; the display's x offset falls by
		// the drag distance.
		drag(5, view.getHeight() - 5, 30);
		assertEquals(panX - 30, view.getDisplayX(), 1.0);
		double scale = view.getScale();
		// One unit of wheel rotation at (100, 100) must change the scale.
		SwingUtilities.invokeAndWait(() -> view.dispatchEvent(new MouseWheelEvent(view, MouseEvent.MOUSE_WHEEL,
				System.currentTimeMillis(), 0, 100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1)));
		idle();
		assertNotEquals(scale, view.getScale(), 0.001);
	}

	/**
	 * Presses the left button at the point, moves it dx to the right and releases it.
	 */
	private void drag(double x, double y, int dx) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			long when = System.currentTimeMillis();
			// Button 1 is down in the modifiers of the press and the drag, but not of the release;
			// a single drag event covers the whole dx.
			int buttonDown = InputEvent.BUTTON1_DOWN_MASK;
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_MOVED, when, 0, (int) x, (int) y, 0, false, MouseEvent.NOBUTTON));
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, when, buttonDown, (int) x, (int) y, 1, false, MouseEvent.BUTTON1));
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, when, buttonDown, (int) x + dx, (int) y, 0, false, MouseEvent.BUTTON1));
			view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, when, 0, (int) x + dx, (int) y, 1, false, MouseEvent.BUTTON1));
		});
		idle();
	}
}
