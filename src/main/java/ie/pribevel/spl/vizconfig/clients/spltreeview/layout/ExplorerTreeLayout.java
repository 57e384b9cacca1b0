package ie.pribevel.spl.vizconfig.clients.spltreeview.layout;

import ie.pribevel.spl.vizconfig.clients.spltreeview.geom.Direction;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import java.awt.geom.Point2D;

import prefuse.Constants;
import prefuse.action.layout.graph.TreeLayout;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.PredicateSpanningTree;
import prefuse.data.expression.Predicate;
import prefuse.data.tuple.TupleSet;
import prefuse.visual.NodeItem;

/**
 * Uses prefuse TreeLayout but replaces spanning tree by PredicateSpanningTree.
 */
public class ExplorerTreeLayout extends TreeLayout {

	/*
	 * Boolean expression which defines which edges should be used to construct
	 * the spanning tree
	 */
	Predicate edgePredicate = null;

	public ExplorerTreeLayout() {
		super();
	}

	public ExplorerTreeLayout(String group) {
		super(group);
	}

	/*
	 * Implementation for a basic layouter
	 */
	@Override
	public void run(double frac) {
		Point2D layoutAnchor = this.getLayoutAnchor();
		double xPos = layoutAnchor.getX();
		double yPos = layoutAnchor.getY();

		// get the layout root node
		NodeItem root = getLayoutRoot();
		// currentY is the top of the next row and must restart at the anchor on every run, or rows
		// keep piling up below the previous pass.
		currentY = layoutAnchor.getY();

		applyLayout(root, null, xPos, yPos);
	}

	/**
	 * Horizontal indent per tree level and vertical gap between rows, in layout units.
	 */
	double xLevelOffset = 30;
	double verticalPadding = 10;
	double currentY = 0;
	Direction direction = Direction.RIGHT;

	/*
	 * Internal algorithm to apply preliminary coordinates for a properly
	 * laid-out tree.
	 */
	private void applyLayout(NodeItem node, NodeItem parentNode, double x, double y) {

		setX(node, parentNode, x);
		setY(node, parentNode, y);

		// we do not want the tree to be mirrored horicontally
		node.setInt(NodeAttr.ORIENTATION, Constants.ORIENT_LEFT_RIGHT);

		// Advance by this node's height plus the padding before visiting children, so each visible
		// descendant gets its own row. For example, a height of 20 and padding of 10 push the next
		// row 30 lower.
		currentY += node.getBounds().getHeight() + verticalPadding;

		// check if we should dig deeper for children or not
		boolean expanded = node.isExpanded();
		if (node.getChildCount() != 0 && expanded) {

			// local variable to remember where we started
			final NodeItem leftMost = (NodeItem) node.getFirstChild();
			final NodeItem rightMost = (NodeItem) node.getLastChild();

			int i = 0;
			// get the left most child
			NodeItem child = leftMost;
			do {

				System.out.println(child.get(NodeAttr.NAME));

				if (child.isVisible() && child.isEndVisible()) {

					// Children sit one xLevelOffset right of the parent, on the current row.
					// Invisible children are skipped and take no row.
					applyLayout(child, node, x + this.xLevelOffset, this.currentY);
				}

				i++;
			} while ((child = (NodeItem) child.getNextSibling()) != null);
		}
	}

	@Override
	public NodeItem getLayoutRoot() {
		// An explicitly set root wins. Otherwise a new spanning tree is built from the graph's
		// first node, following only edges that match edgePredicate.
		if (m_root != null) {
			return m_root;
		}

		TupleSet ts = m_vis.getGroup(m_group);
		if (ts instanceof Graph) {
			Graph graph = (Graph) ts;
			PredicateSpanningTree spanningTree = new PredicateSpanningTree(graph, (Node) graph.nodes().next(),
					this.edgePredicate);
			return (NodeItem) spanningTree.getRoot();
		} else {
			throw new IllegalStateException("This action's data group doesnot resolve to a Graph instance.");
		}
	}

	public Predicate getEdgePredicate() {
		return edgePredicate;
	}

	public void setEdgePredicate(Predicate edgePredicate) {
		this.edgePredicate = edgePredicate;
	}

}
