/*
 * Opens the configuration wizard for the car example on the event thread and finds its window by
 * title. Every row is expanded, and each row is recorded as its path depth followed by its label,
 * with group labels reduced to "group". The expected string gives depth 1 for the root, 2 for its
 * subfeatures, 3 for a group and 4 for the group's children. The window is disposed before the
 * assertion.
 */
package ie.pribevel.spl.vizconfig.clients.wizard;

import static org.junit.Assert.*;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.vizconfig.FmprimitivesFeatureModelLoader;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The wizard window shows the model's feature tree: each feature with its subfeatures, then its
 * groups, each group with its children.
 */
public class ConfigurationWizardTest {

	@Test
	public void runOpensTheFeatureTree() throws Exception {
		FeatureModel model = new FmprimitivesFeatureModelLoader()
				.loadFeatureModel("data/examples/car-example.fmprimitives");
		StringBuilder rows = new StringBuilder();
		// invokeAndWait runs the block on the event thread and returns only after the rows are
		// collected.
		SwingUtilities.invokeAndWait(() -> {
			new ConfigurationWizard(model).run();
			for (Window window : Window.getWindows())
				if (window.isShowing() && "Configuration Wizard".equals(((Frame) window).getTitle())) {
					JTree tree = find((Frame) window);
					// getRowCount is read again on each pass, so rows added by expanding a row are
					// reached later in the same loop, which expands nested levels too.
					for (int row = 0; row < tree.getRowCount(); row++)
						tree.expandRow(row);
					for (int row = 0; row < tree.getRowCount(); row++)
						rows.append(tree.getPathForRow(row).getPathCount()).append(tree.getPathForRow(row)
								.getLastPathComponent().toString().replaceAll("^\\w+Group .*", "group")).append(' ');
					window.dispose();
				}
		});
		assertEquals("1Car 2Engine 3group 4Gasoline 4Electric 4Diesel 2Body 3group 4Sedan 4Coupe 4Van "
				+ "2Gear 3group 4Manual 4Automatic 2Radio 2AirConditioning ", rows.toString());
	}

	/**
	 * Depth-first search through nested containers that returns the first JTree found, or null.
	 */
	private static JTree find(java.awt.Container container) {
		for (java.awt.Component component : container.getComponents()) {
			JTree tree = component instanceof JTree ? (JTree) component
					: component instanceof java.awt.Container ? find((java.awt.Container) component) : null;
			if (tree != null)
				return tree;
		}
		return null;
	}
}
