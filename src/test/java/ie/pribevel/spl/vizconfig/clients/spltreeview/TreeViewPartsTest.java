/*
 * Tests the parts of the tree view one at a time, each on its own small fixture. The fixtures are
 * the car example mapped to a prefuse graph, a four-node graph for PredicateSpanningTree, and
 * two-node visual graphs whose bounds are set by hand for the edge renderers. Further tests use
 * anonymous modes that log their control calls, an explanation manager with no display, and a
 * display for the Y-key control. No state is shared between tests.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview;

import static org.junit.Assert.*;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.FmprimitivesFactory;
import ie.pribevel.spl.vizconfig.FmprimitivesFeatureModelLoader;
import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.ExplainKeyControl;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.ColorHighlightingExplanation;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.ExplanationManager;
import ie.pribevel.spl.vizconfig.clients.spltreeview.mode.ConfigurableTreeViewMode;
import ie.pribevel.spl.vizconfig.clients.spltreeview.mode.TreeViewModeManager;
import ie.pribevel.spl.vizconfig.clients.spltreeview.model.FeatureModelVisualMapper;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.VisualizedFeatureModel;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.ExplorerEdgeRenderer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.SingleBendEdgeRenderer;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import prefuse.Constants;
import prefuse.Display;
import prefuse.Visualization;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.PredicateSpanningTree;
import prefuse.data.expression.Predicate;
import prefuse.data.expression.parser.ExpressionParser;
import prefuse.render.DefaultRendererFactory;
import prefuse.visual.EdgeItem;
import prefuse.visual.VisualGraph;
import prefuse.visual.VisualItem;

/**
 * The parts the tree view is built from: the model mapping, the spanning tree its layouts walk,
 * the edge renderers, the mode manager, the explanations and the Y-key control.
 */
public class TreeViewPartsTest {

	@Test
	public void theMappingKeepsTheShapeColumnAndTakesAFeatureWithoutParent() {
		// The path is relative, so the test must run from the project root.
		FeatureModel model = new FmprimitivesFeatureModelLoader()
				.loadFeatureModel("data/examples/car-example.fmprimitives");
		VisualizedFeatureModel visual = new FeatureModelVisualMapper().visualizeFeatureModel(model);
		Graph graph = visual.getGraph();
		// The column at FEATURE_SHAPE_INDEX must be the one named FEATURE_SHAPE, so code that
		// reads the shape by index gets the right column.
		assertEquals(NodeAttr.FEATURE_SHAPE, graph.getNodeTable().getColumnName(NodeAttr.FEATURE_SHAPE_INDEX));

		int nodes = graph.getNodeCount(), edges = graph.getEdgeCount();
		// A new feature with no parent relation: adding it must create one node and no edge.
		Feature root = FmprimitivesFactory.eINSTANCE.createFeature();
		root.setName("Root");
		visual.addFeature(root);
		assertEquals(nodes + 1, graph.getNodeCount());
		assertEquals(edges, graph.getEdgeCount());
		assertEquals("Root", visual.getFeaturesToNodes().get(root).getString(NodeAttr.NAME));
	}

	/**
	 * The timeout fails the test if building the tree does not return within 10 seconds.
	 */
	@Test(timeout = 10000)
	public void theSpanningTreeLeavesOutNodesReachedOnlyThroughRejectedEdges() {
		Graph graph = new Graph(true);
		graph.addColumn("EDGETYPE", int.class);
		// Edges are root to a (type 2), a to b (type 2) and root to c (type 1). Only root to c
		// passes the predicate, and b is reachable only through a, so the tree holds one edge,
		// ending at c.
		Node root = graph.addNode(), a = graph.addNode(), b = graph.addNode(), c = graph.addNode();
		graph.addEdge(root, a).setInt("EDGETYPE", 2);
		graph.addEdge(a, b).setInt("EDGETYPE", 2);
		graph.addEdge(root, c).setInt("EDGETYPE", 1);
		PredicateSpanningTree tree = new PredicateSpanningTree(graph, root,
				(Predicate) ExpressionParser.parse("EDGETYPE = 1"));
		assertEquals(1, tree.getEdgeCount());
		assertEquals(c, tree.getEdge(0).getTargetNode());
	}

	/**
	 * An edge between two items with the given bounds (x, y, width, height each), the source
	 * with the given own orientation.
	 */
	private static EdgeItem edge(int sourceOrientation, double[] source, double[] target) {
		// initializeGraph sets up the node columns, including ORIENTATION, which is set on the
		// source node below.
		Graph graph = new Graph(true);
		NodeAttr.initializeGraph(graph);
		graph.addEdge(graph.addNode(), graph.addNode());
		graph.getNode(0).setInt(NodeAttr.ORIENTATION, sourceOrientation);
		VisualGraph items = new Visualization().addGraph("graph", graph);
		for (double[] bounds : new double[][] { source, target }) {
			// Compared by identity, so the source bounds go to node 0 and the target bounds to
			// node 1.
			VisualItem item = (VisualItem) items.getNode(bounds == source ? 0 : 1);
			item.setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
			// The items are marked validated so the bounds just set are taken as they are.
			item.setValidated(true);
		}
		return (EdgeItem) items.getEdge(0);
	}

	@Test
	public void edgesFollowTheItemsOrientationAndRunStraightToATargetOnTheSameAxis() {
		SingleBendEdgeRenderer singleBend = new SingleBendEdgeRenderer();
		singleBend.setBendDrawType(SingleBendEdgeRenderer.BendDrawType.FOURTYFIVE_DEGREE_BEND);
		ExplorerEdgeRenderer explorer = new ExplorerEdgeRenderer();
		explorer.setBendDrawType(ExplorerEdgeRenderer.BendDrawType.ROUNDED_BEND);
		// centres (50,10) and (50,60); the explorer edge starts 20 from the source's left side
		double[] parent = { 40, 0, 20, 20 }, child = { 40, 50, 20, 20 }, explorerChild = { 50, 50, 20, 20 };
		// Both centres are at x 50, so the single-bend edge is a vertical line from y 10 to 60,
		// with a width of 0 and no bend.
		assertEquals(new Rectangle2D.Double(50, 10, 0, 50), singleBend.getShape(edge(-1, parent, child)).getBounds2D());
		// The start x is 40 + 20 = 60, and the target's centre x is 50 + 10 = 60, so the explorer
		// edge also runs straight down.
		assertEquals(new Rectangle2D.Double(60, 10, 0, 50), explorer.getShape(edge(-1, parent, explorerChild)).getBounds2D());

		// a source laid out left to right in a top-to-bottom renderer: down first, then across
		explorer.setBendDrawType(ExplorerEdgeRenderer.BendDrawType.NINETY_DEGREE_BEND);
		explorer.setOrienation(Constants.ORIENT_TOP_BOTTOM);
		// The source spans 0..100 by 0..20 and the target spans 100..120 by 50..70, so the edge
		// starts at x 20 and must turn at the target's centre height, 50 + 10 = 60.
		PathIterator path = explorer.getShape(edge(Constants.ORIENT_LEFT_RIGHT, new double[] { 0, 0, 100, 20 },
				new double[] { 100, 50, 20, 20 })).getPathIterator(null);
		// currentSegment writes up to six coordinates; for a line segment only the first two are
		// set.
		double[] corner = new double[6];
		// Skips the starting move, so the next segment read is the first corner.
		path.next();
		path.currentSegment(corner);
		assertArrayEquals(new double[] { 20, 60 }, Arrays.copyOf(corner, 2), 0.0);
	}

	/**
	 * hasControls returns true so the mode counts as having controls. Each mode logs "name on" and
	 * "name off" into the shared list and gets its own renderer factory.
	 */
	private static ConfigurableTreeViewMode mode(String name, List<String> calls) {
		ConfigurableTreeViewMode mode = new ConfigurableTreeViewMode() {
			@Override
			public boolean hasControls() {
				return true;
			}

			@Override
			public void registerControls() {
				calls.add(name + " on");
			}

			@Override
			public void unregisterControls() {
				calls.add(name + " off");
			}
		};
		mode.setName(name);
		mode.setRenderFactory(new DefaultRendererFactory());
		return mode;
	}

	@Test
	public void switchingModesHandsOverTheRenderersAndTheControls() {
		// The manager is built with a new visualization and null as its second argument.
		TreeViewModeManager manager = new TreeViewModeManager(new Visualization(), null);
		List<String> calls = new ArrayList<String>();
		ConfigurableTreeViewMode first = mode("FIRST", calls), second = mode("SECOND", calls);
		manager.addMode(first);
		manager.addMode(second);
		manager.switchToMode(second);
		// The log is cleared after the first switch, so only the handover from SECOND to FIRST is
		// checked.
		calls.clear();
		manager.switchToMode(first);
		// After the switch, the manager hands out the active mode's own factory.
		assertSame(first.getRenderFactory(), manager.getRenderFactory());
		// The old mode's controls come off before the new mode's go on.
		assertEquals(Arrays.asList("SECOND off", "FIRST on"), calls);
	}

	@Test
	public void anExplanationWithoutADisplayShowsNothing() {
		ExplanationManager explanations = new ExplanationManager();
		explanations.addVisualizer(new ColorHighlightingExplanation());
		explanations.setDisplay(null);
		explanations.explain(Collections.<Feature> emptyList(), Collections.<FeatureModelPrimitive> emptyList());
		explanations.stopExplanation();
	}

	@Test
	public void releasingYBringsTheCursorBack() {
		Display display = new Display(new Visualization());
		Cursor original = display.getCursor();
		ExplainKeyControl control = new ExplainKeyControl(display);
		// Pressing Y must change the cursor; releasing it must restore the very same Cursor
		// object.
		control.keyPressed(new KeyEvent(display, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_Y, 'y'));
		assertNotSame(original, display.getCursor());
		control.keyReleased(new KeyEvent(display, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_Y, 'y'));
		assertSame(original, display.getCursor());
	}
}
