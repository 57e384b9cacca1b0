/*
 * Builds and runs an interactive prefuse display of a feature model graph, where each feature is a
 * node and tree, mutex and requires relations are typed edges. startUp must be called once with a
 * VisualizedFeatureModel; it fixes the setup order. That order is edge predicates, then graph
 * registration, explanation and model wiring, three layout modes, named action lists, mouse
 * controls and the config popup, then the first coloring, layout and repaint. Most of this state
 * lives in the shared Visualization as named groups and named actions, so later calls refer to
 * them only by the name constants declared here. When the feature model is a ConfiguringModel,
 * each change notification collects the affected nodes into a focus group and runs a chain of
 * actions that flashes and fades them.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview;

import ie.pribevel.spl.emf.config.ConfiguringModel;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.config.notification.ChangedModelElements;
import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.CollapsingSubtreeLayout;
import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.DependencyEdgeVisibilityAction;
import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.FinalizingVisibilityAnimator;
import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.Log4jAction;
import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.SimpleColorAction;
import ie.pribevel.spl.vizconfig.clients.spltreeview.actions.VisibilityAction;
import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.DebugControl;
import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.ExpandCollapseMouseHandler2;
import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.featureshape.FeatureShapeMouseHandler;
import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.featureshape.FeatureShapeMouseListener;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.ColorHighlightingExplanation;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.ExplanationManager;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.IExplanationVisualizer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.layout.ExplorerTreeLayout;
import ie.pribevel.spl.vizconfig.clients.spltreeview.layout.MultiExplorerTreeLayout;
import ie.pribevel.spl.vizconfig.clients.spltreeview.layout.PredicateTreeLayout;
import ie.pribevel.spl.vizconfig.clients.spltreeview.mode.ConfigurableTreeViewMode;
import ie.pribevel.spl.vizconfig.clients.spltreeview.mode.ITreeViewMode;
import ie.pribevel.spl.vizconfig.clients.spltreeview.mode.TreeViewModeManager;
import ie.pribevel.spl.vizconfig.clients.spltreeview.model.ModelManager;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.VisualizedFeatureModel;
import ie.pribevel.spl.vizconfig.clients.spltreeview.predicate.EdgeStartingFromRootPredicate;
import ie.pribevel.spl.vizconfig.clients.spltreeview.predicate.FullyConfiguredPredicate;
import ie.pribevel.spl.vizconfig.clients.spltreeview.predicate.InSameLevel2Subtree;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.ExplorerEdgeRenderer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.FeatureRenderer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.SemiCircleEdgeRender;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;
import ie.pribevel.spl.vizconfig.clients.spltreeview.swing.menu.ConfigSymbolPopupMenu;
import ie.pribevel.spl.vizconfig.clients.spltreeview.swing.menu.MenuUtils;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import prefuse.Constants;
import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.ActionList;
import prefuse.action.ItemAction;
import prefuse.action.RepaintAction;
import prefuse.action.animate.ColorAnimator;
import prefuse.action.animate.LocationAnimator;
import prefuse.action.assignment.ColorAction;
import prefuse.action.layout.Layout;
import prefuse.activity.SlowInSlowOutPacer;
import prefuse.controls.DragControl;
import prefuse.controls.PanControl;
import prefuse.controls.WheelZoomControl;
import prefuse.controls.ZoomControl;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.Tree;
import prefuse.data.expression.AndPredicate;
import prefuse.data.expression.Predicate;
import prefuse.data.expression.parser.ExpressionParser;
import prefuse.data.tuple.TupleSet;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.EdgeRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.NodeItem;
import prefuse.visual.VisualGraph;
import prefuse.visual.VisualItem;
import prefuse.visual.VisualTree;

/**
 * A tree view to explore/configure a Software Product line.
 */
public class SplTreeView extends Display implements Observer {

	////////////
	// Visual groups //
	////////////
	public static class GROUPS {
		/**
		 * Aliases prefuse's built-in focus group, so SELECTED_ITEMS and
		 * Visualization.SELECTED_ITEMS (animated in setupActions) name the same set.
		 */
		public static final String SELECTED_ITEMS = Visualization.FOCUS_ITEMS;
		/**
		 * A plain name that is distinct from SELECTED_ITEMS despite the wording; setupGroups does
		 * not register it as a focus group.
		 */
		public static final String FOCUS_ITEMS = "FOCUS_ITEMS";

		/**
		 * The ".nodes" and ".edges" names below follow prefuse's convention for the subgroups that
		 * addGraph creates under a graph group.
		 */
		public static final String SPL_GRAPH = "SPL_GRAPH";
		public static final String NODES = SPL_GRAPH + ".nodes";
		public static final String EDGES = SPL_GRAPH + ".edges";
		/** Defining the tree structure of the FeatureModel. For layouting */
		public static final String TREE_EDGES = "TREE_EDGES";
		/** Defining the dependencies between the features */
		public static final String DEPENDENCY_EDGES = "DEPENDENCY_EDGES";

		/** The spanning tree for the FeatureModel */
		public static final String SPANINGTREE = "SPANINGTREE";
		public static final String SPANINGTREE_AS_GRAPH = "SPANINGTREE_AS_GRAPH";
		/**
		 * These subgroups exist because registerGraph adds the graph under SPANINGTREE; coloring,
		 * decorators and the node lookup in update all address items through them.
		 */
		public static final String SPANINGTREE_NODES = SPANINGTREE + ".nodes";
		public static final String SPANINGTREE_EDGES = SPANINGTREE + ".edges";

		/** The engine-consequence group for visualized propagation */
		public static final String ENGINE_CONSEQUENCES = "ENGINE_CONSEQUENCES";
		/** Updated nodes group for animation */
		public static final String UPDATED_NODES = "UPDATED_NODES";
		
		//Deco
		public static final String DECORATOR_EDGENAMES = "DECORATOR_EDGENAMES";		
	}

	/**
	 * Names under which action lists are stored with putAction and later run or chained by name,
	 * including by the mode manager and the expand/collapse handler, which receive PROCESSTREE as
	 * a string.
	 */
	public class ACTIONS {

		public static final String REPAINT = "REPAINT";
		public static final String STARTUP = "STARTUP";
		public static final String DEFAULT_COLORING = "DEFAULT_COLORING";

		public static final String STARTUP_SETTINGS = "STARTUP_SETTINGS";

		public static final String FORCELAYOUT = "FORCELAYOUT";

		public static final String SPANINGTREE_LAYOUT = "SPANINGTREE_LAYOUT";
		public static final String HIGHLIGHT_EXPANDED = "HIGHLIGHT_EXPANDED";
		public static final String PROCESSTREE = "PROCESSTREE";
		public static final String GRAPH_LAYOUT = "GRAPH_LAYOUT";
		public static final String GRAPH_LAYOUT_DEFAULT = "GRAPH_LAYOUT_DEFAULT";
		public static final String GRAPH_LAYOUT_EXPLORER = "GRAPH_LAYOUT_EXPLORER";

		public static final String GRAPH_LAYOUT_MULTIEXPLORER = "GRAPH_LAYOUT_MULTIEXPLORER";
		public static final String SUBTREE_LAYOUT = "SUBTREE_LAYOUT";

		public static final String ANIMATE_ALL = "ANIMATE_ALL";
		/**
		 * Holds only a logging action; setupActions chains it to PREPARE_NODEUPDATE and that to
		 * ANIMATE_NODEUPDATE, so running any link runs the rest of the chain after it.
		 */
		public static final String RUN_NODEUPDATE = "RUN_NODEUPDATE";
		public static final String PREPARE_NODEUPDATE = "PREPARE_NODEUPDATE";
		public static final String ANIMATE_NODEUPDATE = "ANIMATE_NODEUPDATE";
	}

	/**
	 * Name of the decorator group laid over SPANINGTREE_EDGES by setupDecorators.
	 */
	public class DECORATORS {

		public static final String EDGE_DECORATOR = "EDGE_DECORATOR";
	}

	Visualization visualisation = null;

	// The thing used as representation of the whole graph
	VisualGraph visualSplGraph = null;
	// The plain data structure
	Graph graph = null;

	VisualGraph spaningGraph = null;
	Tree spanningTreeOverGraph = null;
	VisualTree visualSpanningTree = null;

	/** Currently used layouter */
	Layout activeLayouter = null;

	////////
	// Predicates to build hierarchy structures //
	////////

	// The predicate for mutex edges
	Predicate mutexEdgePredicate = null;
	// The predicate for requires edges
	Predicate requiresEdgePredicate = null;
	// The predicate for hierarchy edges that define the tree
	Predicate treeEdgePredicate = null;

	/**
	 * Created at construction with this display. It gets its click handlers in setupUIComponents
	 * and is added as a control in registerControls; both steps are needed before clicks on
	 * feature shapes do anything.
	 */
	FeatureShapeMouseListener shapeMouseListener = new FeatureShapeMouseListener(
			this);
	
	////////////
	// Our own "components" to manage logic and views //
	////////////
	ConfigSymbolPopupMenu configSymbolMenu = null;
	/**
	 * Set by startUp; supplies the graph, the feature model and the feature-to-node map that
	 * update uses to find nodes.
	 */
	VisualizedFeatureModel visualizedModel = null;
	ModelManager modelManager = null;
	FeatureModel featureModel = null;
	/**
	 * Non-null only when the feature model is a ConfiguringModel, and only then is this view
	 * registered to receive update calls.
	 */
	ConfiguringModel configInterface = null;
	
	IExplanationVisualizer explanationVisualizer = null;	
	/**
	 * Created eagerly, so addExplanationVisualizers with managed set to true works even before
	 * startUp. wireUpModels then hands this manager to the model manager.
	 */
	ExplanationManager explanationManager = new ExplanationManager();
	
	////////////
	// Coloring actions; used for resetting the coloring //
	////////////
	ActionList defaultColoring = null;

	////////////
	// Modes for different general layouts //
	////////////
	ConfigurableTreeViewMode defaultLayoutMode = null;
	ConfigurableTreeViewMode explorerLayoutMode = null;
	ConfigurableTreeViewMode multiTreeLayoutMode = null;
	/**
	 * Null until setupModes runs, so the set*Layout methods and setupActions depend on startUp
	 * having reached that step.
	 */
	TreeViewModeManager modeManager = null;

	////////////
	// Colors //
	////////////
	int updateFlashColor = ColorLib.rgb(53, 190, 230);
	/**
	 * Applied only to nodes matched by FullyConfiguredPredicate, and only after the base node fill
	 * in defaultColoring, so it replaces that fill.
	 */
	int fullyConfiguredColor = ColorLib.rgb(135, 183, 100);

	private static final Logger log = Logger.getLogger(SplTreeView.class
			.getName());

	/**
	 * Only prepares an empty Visualization, high-quality rendering and a white background; no data
	 * is shown until startUp supplies a VisualizedFeatureModel.
	 */
	public SplTreeView(FeatureModel model) {
		super(new Visualization());
		setHighQuality(true);
		this.setBackground(Color.white);
	}

	////////////
	// Setup procedure //
	////////////

	/**
	 * Groups are used to select items.
	 */
	private void setupGroups() {
		// Add group for engine consequences
		vis().addFocusGroup(GROUPS.ENGINE_CONSEQUENCES);
		// Add group for updated nodes
		vis().addFocusGroup(GROUPS.UPDATED_NODES);
	}

	/**
	 * Predicates to partition edges and predicates for coloring
	 */
	private void setupPredicates() {
		// Parsed once and shared by the layouts, the edge-visibility actions and the coloring
		// actions; startUp runs this first because those builders capture the predicate objects,
		// which are still null before this point.
		mutexEdgePredicate = (Predicate) ExpressionParser
				.parse("EDGETYPE = 2");
		requiresEdgePredicate = (Predicate) ExpressionParser
				.parse("EDGETYPE = 3");
		// Edges typed 1 or 10 form the hierarchy, so a layout given this predicate follows only
		// those edges when building the tree; an edge typed 3 is ignored for placement.
		treeEdgePredicate = (Predicate) ExpressionParser
				.parse("EDGETYPE = 1 OR EDGETYPE = 10");
	}

	private void setupRenderer() {
		
	}

	/**
	 * Registers the available layout modes and activates the default one
	 */
	private void setupModes() {
		// The manager receives the name of the process-tree action list rather than the list
		// itself, which is registered later in setupActions.
		modeManager = new TreeViewModeManager(vis(), ACTIONS.PROCESSTREE);
		modeManager.addMode(createDefaultMode());
		modeManager.addMode(createExplorerMode());
		modeManager.addMode(createMultiExplorerMode());
		// Each create*Mode call assigns its mode field as a side effect, so defaultLayoutMode is
		// non-null here only because createDefaultMode ran on the line above.
		modeManager.switchToMode(defaultLayoutMode);
	}

	/**
	 * Bundles three things into one mode: a renderer factory, a layout action list and a
	 * tree-process action list. The manager swaps all three together when this mode is activated.
	 */
	private ITreeViewMode createDefaultMode() {
		defaultLayoutMode = new ConfigurableTreeViewMode();
		defaultLayoutMode.setName("DEFAULT_LAYOUT_MODE");
		defaultLayoutMode.setPrettyName("Default Layout");
		FeatureRenderer nodeRenderer = new FeatureRenderer();

		// Thin straight tree edges without arrows
		EdgeRenderer treeEdgeRenderer = new EdgeRenderer(Constants.EDGE_TYPE_LINE);
		// Straight tree edges leave the right side of the parent and enter the left side of the
		// child.
		treeEdgeRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		treeEdgeRenderer
				.setHorizontalAlignment2(Constants.LEFT);
		treeEdgeRenderer.setDefaultLineWidth(1.0);
		treeEdgeRenderer.setArrowType(Constants.EDGE_ARROW_NONE);

		// And explorer renderer for tree edges
		ExplorerEdgeRenderer explorerTreeEdgeRenderer = new ExplorerEdgeRenderer();
		explorerTreeEdgeRenderer
				.setBendDrawType(ExplorerEdgeRenderer.BendDrawType.NINETY_DEGREE_BEND);
		explorerTreeEdgeRenderer.setBendSize(10.0);

		// Undirected edges for mutex relationship edges
		EdgeRenderer undirectedRelationRenderer = new EdgeRenderer(
				Constants.EDGE_TYPE_CURVE);
		undirectedRelationRenderer.setArrowType(Constants.EDGE_ARROW_NONE);
		undirectedRelationRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		undirectedRelationRenderer
				.setHorizontalAlignment2(Constants.RIGHT);

		// Directed edges for requires relationship edges
		EdgeRenderer directedRelationRenderer = new EdgeRenderer(
				Constants.EDGE_TYPE_CURVE);
		directedRelationRenderer.setArrowType(Constants.EDGE_ARROW_FORWARD);
		directedRelationRenderer.setArrowHeadSize(7, 12);
		directedRelationRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		directedRelationRenderer
				.setHorizontalAlignment2(Constants.RIGHT);

		// prefuse's DefaultRendererFactory checks rules in the order they were added and uses the
		// first match; items matching no rule fall back to the default, which here is
		// FeatureRenderer for nodes.
		DefaultRendererFactory defaultRenderFactory = new DefaultRendererFactory(
				nodeRenderer);
		defaultRenderFactory.add("ISEDGE() AND (EDGETYPE = 1)",
				treeEdgeRenderer);
		defaultRenderFactory.add("ISEDGE() AND (EDGETYPE = 10)",
				treeEdgeRenderer);
		defaultRenderFactory.add("ISEDGE() AND (EDGETYPE = 2)",
				undirectedRelationRenderer);
		defaultRenderFactory.add("EDGETYPE = 3", directedRelationRenderer);
		defaultLayoutMode.setRenderFactory(defaultRenderFactory);

		// Lays out the SPANINGTREE group by following only edges that match treeEdgePredicate,
		// with the tree anchored at (100, 100).
		PredicateTreeLayout treeLayout = new PredicateTreeLayout(GROUPS.SPANINGTREE);
		treeLayout.setEdgePredicate(treeEdgePredicate);
		treeLayout.setLayoutAnchor(new Point(100, 100));		
		defaultLayoutMode.layoutActionList().add(treeLayout);

		// Adjust edge visibility if required
		defaultLayoutMode.treeProcessActionList().add(
				new DependencyEdgeVisibilityAction(mutexEdgePredicate));
		// Adjust edge visibility if required
		defaultLayoutMode.treeProcessActionList().add(
				new DependencyEdgeVisibilityAction(requiresEdgePredicate));
		return defaultLayoutMode;
	}

	/**
	 * Uses the same rule structure as the default mode, but tree edges get ninety-degree bends
	 * oriented left to right, and requires edges use a semicircle renderer instead of an arrowed
	 * curve.
	 */
	private ITreeViewMode createExplorerMode() {
		explorerLayoutMode = new ConfigurableTreeViewMode();
		explorerLayoutMode.setName("EXPLORER_LAYOUT_MODE");
		explorerLayoutMode.setPrettyName("Explorer Layout");
		FeatureRenderer nodeRenderer = new FeatureRenderer();

		// And explorer renderer for tree edges
		ExplorerEdgeRenderer explorerTreeEdgeRenderer = new ExplorerEdgeRenderer();
		explorerTreeEdgeRenderer
				.setBendDrawType(ExplorerEdgeRenderer.BendDrawType.NINETY_DEGREE_BEND);
		explorerTreeEdgeRenderer.setBendSize(10.0);
		explorerTreeEdgeRenderer.setOrienation(Constants.ORIENT_LEFT_RIGHT);

		// Undirected edges for mutex relationship edges
		EdgeRenderer undirectedRelationRenderer = new EdgeRenderer(
				Constants.EDGE_TYPE_CURVE);
		undirectedRelationRenderer.setArrowType(Constants.EDGE_ARROW_NONE);
		undirectedRelationRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		undirectedRelationRenderer
				.setHorizontalAlignment2(Constants.RIGHT);

		SemiCircleEdgeRender directedRelationRenderer = new SemiCircleEdgeRender(activeLayouter);

		DefaultRendererFactory explorerRenderFactory = new DefaultRendererFactory(
				nodeRenderer);
		explorerRenderFactory.add("ISEDGE() AND (EDGETYPE = 1)",
				explorerTreeEdgeRenderer);
		explorerRenderFactory.add("ISEDGE() AND (EDGETYPE = 10)",
				explorerTreeEdgeRenderer);

		explorerRenderFactory.add("ISEDGE() AND (EDGETYPE = 2)",
				undirectedRelationRenderer);
		explorerRenderFactory.add("EDGETYPE = 3", directedRelationRenderer);
		explorerLayoutMode.setRenderFactory(explorerRenderFactory);

		// Placement comes from ExplorerTreeLayout with the same tree-edge predicate and anchor as
		// the default mode; only the algorithm differs.
		ExplorerTreeLayout explorerTreeLayout = new ExplorerTreeLayout(GROUPS.SPANINGTREE);
		explorerTreeLayout.setEdgePredicate(treeEdgePredicate);
		explorerTreeLayout.setLayoutAnchor(new Point(100, 100));		
		explorerLayoutMode.layoutActionList().add(explorerTreeLayout);

		// Adjust edge visibility if required
		explorerLayoutMode.treeProcessActionList().add(
				new DependencyEdgeVisibilityAction(mutexEdgePredicate));
		// Adjust edge visibility if required
		explorerLayoutMode.treeProcessActionList().add(
				new DependencyEdgeVisibilityAction(requiresEdgePredicate));
		return explorerLayoutMode;
	}

	/**
	 * Uses explorer-style tree edges plus two extra rules placed ahead of the type-based ones, so
	 * their predicates take priority for the edges they match.
	 */
	private ITreeViewMode createMultiExplorerMode() {
		multiTreeLayoutMode = new ConfigurableTreeViewMode();
		multiTreeLayoutMode.setName("MULTIEXPLORER_LAYOUT_MODE");
		multiTreeLayoutMode.setPrettyName("Multi-Tree Explorer Layout");
		FeatureRenderer nodeRenderer = new FeatureRenderer();

		// And explorer renderer for tree edges
		ExplorerEdgeRenderer explorerTreeEdgeRenderer = new ExplorerEdgeRenderer();
		explorerTreeEdgeRenderer
				.setBendDrawType(ExplorerEdgeRenderer.BendDrawType.NINETY_DEGREE_BEND);
		explorerTreeEdgeRenderer.setBendSize(10.0);

		// Undirected edges for mutex relationship edges
		EdgeRenderer undirectedRelationRenderer = new EdgeRenderer(
				Constants.EDGE_TYPE_CURVE);
		undirectedRelationRenderer.setArrowType(Constants.EDGE_ARROW_NONE);
		undirectedRelationRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		undirectedRelationRenderer
				.setHorizontalAlignment2(Constants.RIGHT);

		SemiCircleEdgeRender semiCircleEdgeRenderer = new SemiCircleEdgeRender(activeLayouter);

		// Directed edges for requires relationship edges
		EdgeRenderer directedRelationRenderer = new EdgeRenderer(
				Constants.EDGE_TYPE_CURVE);
		directedRelationRenderer.setArrowType(Constants.EDGE_ARROW_FORWARD);
		directedRelationRenderer.setArrowHeadSize(7, 12);
		directedRelationRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		directedRelationRenderer
				.setHorizontalAlignment2(Constants.RIGHT);

		// Line edges
		EdgeRenderer lineEdgeRenderer = new EdgeRenderer(
				Constants.EDGE_TYPE_LINE);
		lineEdgeRenderer.setArrowType(Constants.EDGE_ARROW_NONE);
		lineEdgeRenderer
				.setHorizontalAlignment1(Constants.RIGHT);
		lineEdgeRenderer
				.setHorizontalAlignment2(Constants.RIGHT);

		DefaultRendererFactory multiExplorerRenderFactory = new DefaultRendererFactory(
				nodeRenderer);

		// Added first, so any edge matched by EdgeStartingFromRootPredicate is drawn as a straight
		// line whatever its EDGETYPE.
		multiExplorerRenderFactory.add(new EdgeStartingFromRootPredicate(),
				lineEdgeRenderer);

		// Semi-circle rendering for non-tree edges combined with the level-2
		// subtree predicate
		multiExplorerRenderFactory.add(new AndPredicate(
				(Predicate) ExpressionParser
						.parse("(EDGETYPE != 1AND EDGETYPE != 10)"),
				new InSameLevel2Subtree()), semiCircleEdgeRenderer);

		multiExplorerRenderFactory.add("ISEDGE() AND (EDGETYPE = 1)",
				explorerTreeEdgeRenderer);
		multiExplorerRenderFactory.add("ISEDGE() AND (EDGETYPE = 10)",
				explorerTreeEdgeRenderer);
		multiExplorerRenderFactory.add("ISEDGE() AND (EDGETYPE = 2)",
				undirectedRelationRenderer);
		multiExplorerRenderFactory.add("EDGETYPE = 3", directedRelationRenderer);
		multiTreeLayoutMode.setRenderFactory(multiExplorerRenderFactory);

		MultiExplorerTreeLayout multiExplorerTreeLayout = new MultiExplorerTreeLayout(GROUPS.SPANINGTREE);
		multiExplorerTreeLayout.setEdgePredicate(treeEdgePredicate);
		// Unlike the other two modes, this layout is anchored at the origin.
		multiExplorerTreeLayout.setLayoutAnchor(new Point(0, 0));		
		multiTreeLayoutMode.layoutActionList().add(multiExplorerTreeLayout);

		// Adjust edge visibility if required
		multiTreeLayoutMode.treeProcessActionList().add(
				new DependencyEdgeVisibilityAction(mutexEdgePredicate));
		// Adjust edge visibility if required
		multiTreeLayoutMode.treeProcessActionList().add(
				new DependencyEdgeVisibilityAction(requiresEdgePredicate));
		return multiTreeLayoutMode;
	}

	/**
	 * Builds defaultColoring, which first sets base colors for every node and edge and then lets
	 * predicate-specific actions overwrite them. ActionList runs its entries in order, so the
	 * later assignment wins; for example, a mutex edge first gets the hierarchy edge color and
	 * then the mutex color.
	 */
	private void setupColoring() {
		/** Colors for various components of the tree */
		ItemAction nodeTextColor = new ColorAction(GROUPS.SPANINGTREE_NODES,
				VisualItem.TEXTCOLOR, ColorLib.rgb(0, 0, 0));
		ItemAction nodeStrokeColor = new ColorAction(GROUPS.SPANINGTREE_NODES,
				VisualItem.STROKECOLOR, ColorLib.rgb(0, 0, 0));
		ItemAction nodeFillColor = new ColorAction(GROUPS.SPANINGTREE_NODES,
				VisualItem.FILLCOLOR, ColorLib.rgb(240, 240, 240));

		// No predicate here, so every spanning-tree edge starts with this color, including
		// dependency edges.
		ItemAction hierarchyEdgeStrokeColor = new ColorAction(
				GROUPS.SPANINGTREE_EDGES, VisualItem.STROKECOLOR,
				ColorLib.rgb(0, 0, 0));

		ItemAction hierarchyEdgeFillColor = new ColorAction(GROUPS.SPANINGTREE_EDGES,
				VisualItem.FILLCOLOR, ColorLib.rgb(0, 0, 0));

		ItemAction mutexEdgeStrokeColor = new ColorAction(GROUPS.SPANINGTREE_EDGES,
				mutexEdgePredicate, VisualItem.STROKECOLOR, ColorLib.rgb(255,
						0, 0));

		ItemAction mutexEdgeFillColor = new ColorAction(GROUPS.SPANINGTREE_EDGES,
				mutexEdgePredicate, VisualItem.FILLCOLOR, ColorLib.rgb(255,
						0, 0));

		ItemAction requiresEdgeStrokeColor = new ColorAction(GROUPS.SPANINGTREE_EDGES,
				requiresEdgePredicate, VisualItem.STROKECOLOR, ColorLib.rgb(
						130, 255, 0));

		ItemAction requiresEdgeFillColor = new ColorAction(GROUPS.SPANINGTREE_EDGES,
				requiresEdgePredicate, VisualItem.FILLCOLOR, ColorLib.rgb(130,
						255, 0));

		ColorAction fullyConfiguredFillColor = new ColorAction(
				GROUPS.SPANINGTREE_NODES, new FullyConfiguredPredicate(),
				VisualItem.FILLCOLOR, fullyConfiguredColor);

		// Put active coloring actions to the one actionlist
		defaultColoring = new ActionList();
		defaultColoring.add(new Log4jAction("defaultColoring"));
		defaultColoring.add(nodeTextColor);
		defaultColoring.add(nodeStrokeColor);
		defaultColoring.add(nodeFillColor);
		
		// Must follow nodeFillColor; if it came first, the base fill would overwrite the
		// fully-configured fill.
		defaultColoring.add(fullyConfiguredFillColor);

		defaultColoring.add(hierarchyEdgeStrokeColor);
		defaultColoring.add(hierarchyEdgeFillColor);

		defaultColoring.add(mutexEdgeStrokeColor);
		defaultColoring.add(mutexEdgeFillColor);

		defaultColoring.add(requiresEdgeStrokeColor);
		defaultColoring.add(requiresEdgeFillColor);

		// Add as action to vis
		vis().putAction(ACTIONS.DEFAULT_COLORING, defaultColoring);

		// Marks items visible. The action registered under STARTUP_SETTINGS is allVisible itself,
		// which runStartupActions runs once.
		VisibilityAction allVisible = new VisibilityAction();
		allVisible.setVisible(true);
		ActionList startupSettings = new ActionList();
		startupSettings.add(allVisible);
		vis().putAction(ACTIONS.STARTUP_SETTINGS, allVisible);
	}

	/**
	 * Adds decorators for the spanning tree edges
	 */
	private void setupDecorators() {
		// Decorators for edge names
		vis().addDecorators(DECORATORS.EDGE_DECORATOR, GROUPS.SPANINGTREE_EDGES);
	}

	/**
	 * Holds a reference to the display for the anonymous handler below, where this refers to the
	 * handler rather than the display.
	 */
	private Display thisDisplay = this;
	
	/**
	 * Gives shapeMouseListener two behaviours: expander clicks run PROCESSTREE through
	 * ExpandCollapseMouseHandler2, and config-symbol clicks open the feature popup.
	 */
	private void setupUIComponents() {
		// Hook up the expand/collapse 
		shapeMouseListener
				.setExpanderMouseAction(new ExpandCollapseMouseHandler2(
						ACTIONS.PROCESSTREE));

		// Show the feature configuration popup
		shapeMouseListener
				.setConfigSymbolMouseAction(new FeatureShapeMouseHandler() {
					// Ignores clicks that are not on a node carrying a Feature, positions the
					// popup below the config symbol's rectangle, and opens it later on the Swing
					// event thread.
					@Override
					public void handleClick(MouseEvent e, VisualItem item,
							FeatureShape featureShape) {
						// Only node items carry NodeAttr.FEATURE_OBJECT; anything else is logged
						// and ignored.
						if (!(item instanceof NodeItem)) {
							log.warning("VisualItem was not a NodeItem");
							return;
						}
						final Feature feature = (Feature) item
								.get(NodeAttr.FEATURE_OBJECT);
						if (feature == null) {
							log.warning("NodeItem does not contain a Feature-Object");
							return;
						}
						// Computed now from the shape's rectangle and captured as final for the
						// Runnable, so the popup opens where the click happened.
						final Point popupCoordinates = MenuUtils
								.popUpUnderneathRectangle(featureShape
										.getConfigSymbolRect(),thisDisplay);
						// Queues the popup on Swing's event dispatch thread to run after the
						// current event finishes. configSymbolMenu is set in wireUpModels, which
						// startUp runs before this handler can fire.
						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								configSymbolMenu.popUp(popupCoordinates.x,
										popupCoordinates.y, feature);
							}
						});
					}
				});
	}

	/**
	 * Requires setupModes to have run, because the mode manager's layout and tree-process actions
	 * are fetched here and stored in action lists.
	 */
	private void setupActions() {
		////////////
		// Operation actions //
		////////////
		setupColoring();

		/** An action to manipulate the layout */
		CollapsingSubtreeLayout subLayout = new CollapsingSubtreeLayout(
				GROUPS.SPANINGTREE);

		// The same instance is also placed inside PROCESSTREE, so it can run on its own or as part
		// of tree processing.
		vis().putAction(ACTIONS.SUBTREE_LAYOUT, subLayout);

		ActionList repaintActionList = new ActionList();
		repaintActionList.add(new RepaintAction());
		vis().putAction(ACTIONS.REPAINT, repaintActionList);

		// A 400 ms animation that moves items from the start positions to the end positions left
		// by the layout, finalizes visibility, and repaints on each step.
		ActionList animateAllList = new ActionList(400);
		animateAllList.add(new LocationAnimator());
		animateAllList.add(new FinalizingVisibilityAnimator());
		animateAllList.add(new RepaintAction());
		vis().putAction(ACTIONS.ANIMATE_ALL, animateAllList);

		// Layout action of the current mode
		getVisualization().putAction(ACTIONS.SPANINGTREE_LAYOUT,
				modeManager.getLayoutAction());

		// Wrap a list of corresponding layout operations for setting the live
		// data
		ActionList processTree = new ActionList();
		// Runs in order: the current mode's layout, then the collapsing subtree layout, then the
		// mode's tree-process actions such as dependency-edge visibility. The list holds whatever
		// objects modeManager returns at this point.
		processTree.add(new Log4jAction(ACTIONS.PROCESSTREE));
		processTree.add(modeManager.getLayoutAction());
		processTree.add(new Log4jAction("Sublayozt 1"));
		processTree.add(subLayout);
		processTree.add(new Log4jAction("Sublayozt 2"));
		processTree.add(modeManager.getTreeProcessAction());

		// Right after registration, ANIMATE_ALL is chained so every PROCESSTREE run, for example
		// from an expand/collapse click, is followed by the 400 ms animation.
		vis().putAction(ACTIONS.PROCESSTREE, processTree);

		//////////////
		// Animation actions //
		//////////////
		// After processing the tree, run animation
		vis().alwaysRunAfter(ACTIONS.PROCESSTREE, ACTIONS.ANIMATE_ALL);

		// Add actions for config updates
		vis().putAction(ACTIONS.RUN_NODEUPDATE,
				new Log4jAction(ACTIONS.RUN_NODEUPDATE));

		/** Prepare animated node-update */
		ActionList prepareAnimatedNodeUpdate = new ActionList();
		// Reapplies defaultColoring first, which resets nodes flashed by an earlier update. Per
		// prefuse's ColorAction it also sets each fill's end value to its normal color;
		// SimpleColorAction then overwrites the start fill of UPDATED_NODES with the flash color.
		prepareAnimatedNodeUpdate.add(new Log4jAction(
				ACTIONS.PREPARE_NODEUPDATE));
		prepareAnimatedNodeUpdate.add(defaultColoring);
		prepareAnimatedNodeUpdate.add(new SimpleColorAction(
				GROUPS.UPDATED_NODES, VisualItem.STARTFILLCOLOR,
				updateFlashColor));

		vis().putAction(ACTIONS.PREPARE_NODEUPDATE, prepareAnimatedNodeUpdate);

		/** Actually do update animation */
		ActionList animateNodeUpdate = new ActionList(1600L);
		animateNodeUpdate.add(new Log4jAction(ACTIONS.ANIMATE_NODEUPDATE, 0.1));
		animateNodeUpdate.setPacingFunction(new SlowInSlowOutPacer());
		animateNodeUpdate.add(new ColorAnimator(GROUPS.UPDATED_NODES));
		animateNodeUpdate.add(new ColorAnimator(Visualization.SELECTED_ITEMS));
		animateNodeUpdate.add(new RepaintAction());
		vis().putAction(ACTIONS.ANIMATE_NODEUPDATE, animateNodeUpdate);
		// These two calls form the chain RUN_NODEUPDATE, then PREPARE_NODEUPDATE, then
		// ANIMATE_NODEUPDATE.
		vis().alwaysRunAfter(ACTIONS.RUN_NODEUPDATE,
				ACTIONS.PREPARE_NODEUPDATE);
		vis().alwaysRunAfter(ACTIONS.PREPARE_NODEUPDATE,
				ACTIONS.ANIMATE_NODEUPDATE);
	}

	/**
	 * Registers the color highlighting explanation with the explanation manager
	 */
	private void setupExplanation() {
		// Runs before wireUpModels, so the manager already contains this visualizer when it is
		// handed to the model manager.
		explanationVisualizer = new ColorHighlightingExplanation();
		explanationVisualizer.setDisplay(this);
		explanationManager.addVisualizer(explanationVisualizer);
	}

	/**
	 * Reapplies the base colors to all items and overwrites any highlighting. The list contains no
	 * repaint step, so the screen changes on the next repaint.
	 */
	public void resetColoring() {
		vis().run(ACTIONS.DEFAULT_COLORING);
	}

	/**
	 * The order matters: colors and visibility are set before the first layout is computed, and
	 * the repaint comes last to show the result.
	 */
	private void runStartupActions() {
		// Run default coloring action
		this.getVisualization().run(ACTIONS.DEFAULT_COLORING);
		// Run visibility init action
		this.getVisualization().run(ACTIONS.STARTUP_SETTINGS);
		// Compute initial spanning tree layout
		this.getVisualization().run(ACTIONS.SPANINGTREE_LAYOUT);
		// Make the first repaint
		this.getVisualization().run(ACTIONS.REPAINT);
	}

	/**
	 * Hook up UI listeners
	 */
	private void registerControls() {
		// set things up for dragging, panning, etc
		this.addControlListener(new ZoomControl());
		this.addControlListener(new WheelZoomControl());
		this.addControlListener(new PanControl());
		this.addControlListener(new DragControl());
		this.addControlListener(new DebugControl());
		// Without this registration, the handlers attached to shapeMouseListener in
		// setupUIComponents would never receive mouse events; the handlers can be set afterwards
		// because they belong to the same object.
		this.addControlListener(shapeMouseListener);
	}

	/**
	 * Wire up internal models
	 */
	private void wireUpModels() {
		// Create model manager which is the control interface to interact with
		// the underlying tree model
		featureModel = visualizedModel.getFeatureModel();
		
		// m_vis is the Visualization that Display received in the constructor, the same object
		// vis() returns.
		modelManager = new ModelManager(m_vis, featureModel);
		// Explanations from the model manager reach this view through explanationManager, which
		// passes them to its own visualizers.
		modelManager.getExplainVisualizers().add(explanationManager);
		configSymbolMenu = new ConfigSymbolPopupMenu(this, modelManager);

		// If feature model is a ConfiguringModel, we can register ourselves as
		// observer for model changes
		if (featureModel instanceof ConfiguringModel) {
			// Only a ConfiguringModel delivers change notifications. For any other model, update
			// is never called and configInterface stays null.
			configInterface = (ConfiguringModel) featureModel;
			configInterface.getPrimitivesObservable().addObserver(this);
		}
	}

	/**
	 * Must run once, in this order: predicates before modes and coloring, modes before actions,
	 * models before the popup handler. A second call would add another observer registration and
	 * another set of controls.
	 */
	public void startUp(VisualizedFeatureModel visualizedFeatureModel) {
		this.visualizedModel = visualizedFeatureModel;
		setupPredicates();
		registerGraph(null, visualizedFeatureModel.getGraph(),
				visualizedFeatureModel.getRootNode());
		setupExplanation();
		wireUpModels();
		setupGroups();
		setupModes();
		setupActions();
		registerControls();
		setupUIComponents();
		runStartupActions();
		resetColoring();
	}

	/**
	 * Get the visualization that the SplTreeView uses
	 *
	 * @return the visualization of this display
	 */
	private Visualization vis() {
		// m_vis is the protected field of prefuse's Display, set by the Visualization passed to
		// super in the constructor.
		return m_vis;
	}

	private void registerGraph(FeatureModel featureModel, Graph g, Node rootNode) {
		// addGraph registers g under SPANINGTREE and creates its ".nodes" and ".edges" subgroups,
		// which every later group lookup relies on.
		visualSplGraph = vis().addGraph(GROUPS.SPANINGTREE, g);
	}

	/**
	 * Observer callback for model changes; flashes the nodes of the changed
	 * features.
	 */
	@Override
	public void update(Observable observable, Object changeObject) {
		System.out.println("-----------------------------");
		System.out.println("update");
		
		// The cast assumes the observable always passes a ChangedModelElements; any other argument
		// throws ClassCastException here.
		ChangedModelElements changes = (ChangedModelElements) changeObject;

		// Get focus group
		TupleSet updatedNodes = vis().getFocusGroup(GROUPS.UPDATED_NODES);
		// Cleared so that only this change's nodes flash; nodes from the previous notification
		// drop out of the group.
		updatedNodes.clear();

		// We register updated nodes if they are either target of a consequence
		// or a user decision (i.e. selected, de-selected)
		HashSet<Feature> updatedFeatures = new HashSet<Feature>();
		// The set removes duplicates. For example, if the user selects A and the engine derives A
		// and B, the result is {A, B}, so A is added to the group once.
		updatedFeatures.addAll(changes.getConsequenceFeatures());
		for (FeatureModelPrimitive userDecision : changes.getUserDecisions()) {
			updatedFeatures.addAll(userDecision.getOperands());
		}

		for (Feature feature : updatedFeatures) {
			// Features with no node in the map are skipped, and so are nodes whose visual item
			// lookup returns null.
			Node featureNode = visualizedModel.getFeaturesToNodes().get(feature);
			if (featureNode != null) {
				System.out.println("update visual feature " + feature.getName());
				VisualItem visualItem = vis().getVisualItem(GROUPS.SPANINGTREE_NODES, featureNode);
				if (visualItem != null) {
					updatedNodes.addTuple(visualItem);
				}
			}
		}
		// Starts the chain that resets the colors, sets the flash start colors and then animates
		// the fade.
		vis().run(ACTIONS.PREPARE_NODEUPDATE);
	}

	public VisualizedFeatureModel getVisualizedModel() {
		return visualizedModel;
	}

	/**
	 * Replacing the model after startUp does not re-register the graph or rewire the model
	 * manager; only update's feature-to-node lookups use the new value.
	 */
	public void setVisualizedModel(VisualizedFeatureModel visualizedModel) {
		this.visualizedModel = visualizedModel;
	}

	public void setDefaultLayout() {
		// modeManager exists only after startUp; the same holds for the other two layout setters.
		modeManager.switchToMode(defaultLayoutMode);
	}

	public void setExplorerLayout() {
		modeManager.switchToMode(explorerLayoutMode);
	}

	public void setMultiExplorerLayout() {
		modeManager.switchToMode(multiTreeLayoutMode);
	}
	
	// Save image support
	public void saveAsJpeg(File file) throws IOException {
		// Writes the display through prefuse's saveImage in JPG format at scale 1.
		FileOutputStream outStream = new FileOutputStream(file);
		saveImage(outStream, "JPG", 1);
		outStream.close();
	}

	/**
	 * With managed set to true, the visualizer joins explanationManager, which already sits in the
	 * model manager's list. With managed set to false, it goes straight into that list, which
	 * needs modelManager and therefore startUp first.
	 */
	public void addExplanationVisualizers(IExplanationVisualizer addedVisualizer, boolean managed) {
		if (managed) {
			explanationManager.addVisualizer(addedVisualizer);
		} else {
			modelManager.getExplainVisualizers().add(addedVisualizer);	
		}
		
	}

	/**
	 * Returns the instance created at construction, so visualizers added through it before startUp
	 * are still in effect afterwards.
	 */
	public ExplanationManager getExplanationManager() {
		return explanationManager;
	}
}
