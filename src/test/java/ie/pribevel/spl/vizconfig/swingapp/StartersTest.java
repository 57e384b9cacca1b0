/*
 * Runs both starters the way a user does and checks what they show. ConfiguratorStarter is started
 * through main with no argument, with a GUIDSL file and with a missing file.
 * SwingConfiguratorStarter is driven through its menu items, with the file choosers and message
 * dialogs answered from the test thread. frame, find, menuItem, click, idle, inDialog, showing and
 * closeWindows are inherited from SwingTestSupport.
 */
package ie.pribevel.spl.vizconfig.swingapp;

import static org.junit.Assert.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.vizconfig.FmprimitivesFeatureModelLoader;
import ie.pribevel.spl.vizconfig.clients.leftoverconstraints.LeftOverConstraintListView;
import ie.pribevel.spl.vizconfig.clients.primitivelistview.PrimitiveListView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.model.ModelManager;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import prefuse.visual.VisualItem;

/**
 * Both starters, run as a user runs them, under a (virtual) display: menus are clicked and the
 * file dialogs answered.
 */
public class StartersTest extends SwingTestSupport {
	/**
	 * A relative path, so the tests run from the project root.
	 */
	private static final String EXAMPLE = "data/examples/car-example.fmprimitives";

	@Test
	public void configuratorStarterShowsTheExampleAndLaysItOutAgain() throws Exception {
		ConfiguratorStarter.main(new String[0]);
		JFrame frame = frame("Configurator");
		PrimitiveListView table = find(frame, PrimitiveListView.class);
		SplTreeView view = find(frame, SplTreeView.class);
		FeatureModel model = view.getVisualizedModel().getFeatureModel();
		// The primitive list shows one row per primitive of the model.
		assertEquals(model.getPrimitives().size(), table.getRowCount());
		assertEquals("Car", view.getVisualizedModel().getFeaturesToNodes().get(model.getFeatures().get(0)).getString(NodeAttr.NAME));
		idle();
		double[] defaultLayout = positions(view);
		// Indices 0 and 2 hold the x of the first and second items.
		assertTrue("the default layout runs left to right", defaultLayout[0] < defaultLayout[2]);
		// The Explorer and Multi-Explorer layouts must each move the two items; switching back to
		// Default must restore them to within 1.0.
		for (String layout : new String[] { "Explorer-Layout", "Multi-Explorer-Layout", "Default-Layout" }) {
			click(menuItem(frame, layout));
			idle();
			if (!layout.startsWith("Default"))
				assertFalse(layout, java.util.Arrays.equals(defaultLayout, positions(view)));
		}
		assertArrayEquals(defaultLayout, positions(view), 1.0);
	}

	@Test
	public void configuratorStarterOpensAGuidslFileAndRefusesWhatItCannotLoad() throws Exception {
		// "Shop : Catalogue [Search] ;" yields three features: Shop, Catalogue and Search.
		ConfiguratorStarter.main(new String[] { guidslFile("Shop : Catalogue [Search] ;").getPath() });
		SplTreeView view = find(frame("Configurator"), SplTreeView.class);
		assertEquals(3, view.getVisualizedModel().getFeatureModel().getFeatures().size());
		closeWindows();

		// System.out is swapped for a buffer and restored in finally, so a failing main does not
		// leave standard output redirected for the other tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ConfiguratorStarter.main(new String[] { "missing.fmprimitives" });
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Could not load file 'missing.fmprimitives'"));
		// A file that cannot be loaded leaves no window showing.
		assertEquals(0, showing().size());
	}

	@Test
	public void swingStarterOpensSavesAndExports() throws Exception {
		// The frame is constructed on the event thread.
		SwingUtilities.invokeAndWait(SwingConfiguratorStarter::new);
		JFrame frame = frame(SwingConfiguratorStarter.APPLICATION_TITLE);
		JMenuItem save = menuItem(frame, "Save Configuration Model");
		// Saving stays disabled until a model is open.
		assertFalse(save.isEnabled());

		open(frame, new File(EXAMPLE));
		SplTreeView view = ((SwingConfiguratorStarter) frame).getActiveTreeView();
		FeatureModel model = view.getVisualizedModel().getFeatureModel();
		assertEquals(model.getPrimitives().size(), find(frame, PrimitiveListView.class).getRowCount());
		LeftOverConstraintListView leftOver = find(frame, LeftOverConstraintListView.class);
		assertEquals(1, leftOver.getModel().getSize());
		assertTrue(save.isEnabled());
		idle();

		// The selection is made before saving, so the saved file must carry the USER and
		// USERCONSEQUENCE entries checked below.
		new ModelManager(view.getVisualization(), model).selectFeature(model.getFeatures().get(4));
		File saved = File.createTempFile("saved", ".fmprimitives");
		saved.deleteOnExit();
		answerFileDialog(() -> click(save), saved);
		FeatureModel reloaded = new FmprimitivesFeatureModelLoader().loadFeatureModel(saved.getPath());
		// Features and primitives must come back with the same names, in the same order.
		assertEquals(names(model.getFeatures()), names(reloaded.getFeatures()));
		assertEquals(primitiveNames(model.getPrimitives()), primitiveNames(reloaded.getPrimitives()));
		assertTrue(primitiveNames(reloaded.getPrimitives()).contains("Radio_selected:USER"));
		assertTrue(primitiveNames(reloaded.getPrimitives()).contains("Electric_selected:USERCONSEQUENCE"));

		File image = File.createTempFile("view", ".jpeg");
		image.deleteOnExit();
		answerFileDialog(() -> click(menuItem(frame, "Save View as Image")), image);
		// The exported image has the width of the view.
		assertEquals(view.getWidth(), ImageIO.read(image).getWidth());

		click(menuItem(frame, "Explorer-Layout"));
		idle();
		// Opening a second file replaces the tree view. The left-over list then shows the new
		// constraint, taken from between single quotes.
		open(frame, guidslFile("Shop : Catalogue [Search] ;\n%%\nSearch or not Search ;"));
		assertNotSame(view, ((SwingConfiguratorStarter) frame).getActiveTreeView());
		assertEquals("Search or not Search", leftOver.getModel().getElementAt(0).toString().replaceAll(".*'(.*)'.*", "$1"));
	}

	@Test
	public void swingStarterKeepsItsModelAndSaysSoWhenAFileCannotBeLoadedOrSaved() throws Exception {
		SwingUtilities.invokeAndWait(SwingConfiguratorStarter::new);
		JFrame frame = frame(SwingConfiguratorStarter.APPLICATION_TITLE);
		open(frame, new File(EXAMPLE));
		SplTreeView view = ((SwingConfiguratorStarter) frame).getActiveTreeView();
		// The bracket is never closed, so loading fails; the view that was open must stay active.
		File broken = guidslFile("Shop : Catalogue [Search ;");
		assertEquals("Could not load the file '" + broken + "'.", messageAfter(frame, "Open Model File", broken));
		assertSame(view, ((SwingConfiguratorStarter) frame).getActiveTreeView());

		// The parent is a regular file, not a directory, so the file cannot be created and saving
		// fails.
		File unwritable = new File(broken, "saved.fmprimitives");
		assertEquals("Could not save the file '" + unwritable + "'.",
				messageAfter(frame, "Save Configuration Model", unwritable));
	}

	/**
	 * Answers the file dialog of the menu item with the file, and closes the message that follows.
	 * @return the message's text
	 */
	private String messageAfter(JFrame frame, String item, File file) throws Exception {
		// The click opens a modal chooser, so it is posted without waiting while the test thread
		// looks for the dialog.
		SwingUtilities.invokeLater(() -> click(menuItem(frame, item)));
		JFileChooser chooser = inDialog(JFileChooser.class);
		// Posted without waiting, since approving leads to a modal message that would otherwise
		// block the test thread.
		SwingUtilities.invokeLater(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		JOptionPane message = inDialog(JOptionPane.class);
		// Setting the value closes the message dialog.
		SwingUtilities.invokeAndWait(() -> message.setValue(JOptionPane.OK_OPTION));
		idle();
		return (String) message.getMessage();
	}

	private void open(JFrame frame, File file) throws Exception {
		answerFileDialog(() -> click(menuItem(frame, "Open Model File")), file);
	}

	/**
	 * Runs the action that shows a file dialog, and answers the dialog with the file.
	 */
	private void answerFileDialog(Runnable action, File file) throws Exception {
		// Posted without waiting because the action opens a modal chooser; the approval below can
		// wait, as no message follows it.
		SwingUtilities.invokeLater(action);
		JFileChooser chooser = inDialog(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		idle();
	}

	private static File guidslFile(String text) throws Exception {
		File file = File.createTempFile("model", ".m");
		file.deleteOnExit();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	/**
	 * The x and y of the first two feature items of the tree.
	 */
	private static double[] positions(SplTreeView view) {
		double[] positions = new double[4];
		// The first two items of the spanning-tree node group.
		Iterator<?> items = view.getVisualization().items(SplTreeView.GROUPS.SPANINGTREE_NODES);
		// Steps i by 2, writing the x and y of item 1 to indices 0 and 1, and those of item 2 to
		// indices 2 and 3.
		for (int i = 0; i < 4; i += 2) {
			VisualItem item = (VisualItem) items.next();
			positions[i] = item.getX();
			positions[i + 1] = item.getY();
		}
		return positions;
	}

	private static String names(List<Feature> features) {
		StringBuilder names = new StringBuilder();
		for (Feature feature : features)
			names.append(feature.getName()).append(' ');
		return names.toString();
	}

	/**
	 * Each entry has the form name:source, such as "Radio_selected:USER".
	 */
	private static String primitiveNames(List<FeatureModelPrimitive> primitives) {
		StringBuilder names = new StringBuilder();
		for (FeatureModelPrimitive primitive : primitives)
			names.append(primitive.getName()).append(':').append(primitive.getConfigurationSource()).append(' ');
		return names.toString();
	}
}
