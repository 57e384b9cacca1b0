package ie.pribevel.spl.vizconfig.clients.spltreeview.layout;

import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Collection;
import java.util.LinkedList;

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
 * The tree can be laid out horizontally. Therefore the layout has to be
 * modified.
 */
public class MultiExplorerTreeLayout extends TreeLayout {

	/**
	 * Under RESIZE_ON_COLLAPSE, hidden children add no width. Under KEEP_ON_COLLAPSE, their whole
	 * subtree width still counts toward maxX.
	 */
	public static enum CollapseMode {
		RESIZE_ON_COLLAPSE, KEEP_ON_COLLAPSE
	}

	/**
	 * HORIZONTALLY_ALTERNATING is turned into one of the other two values only when sub-trees are
	 * separated.
	 */
	public static enum ExplorerTreeOrientation {
		LEFT_TO_RIGHT, RIGHT_TO_LEFT, HORIZONTALLY_ALTERNATING
	}

	/*
	 * Boolean expression which defines which edges should be used to construct
	 * the spanning tree
	 */
	private Predicate edgePredicate = null;

	/*
	 * configures if the layouter should separate the sub trees found in the
	 * graph
	 */
	private boolean separateSubTrees = true;

	// remombers the root node
	private NodeItem topRoot = null;

	/*
	 * parameter that defines if the layouter should take collapsed sub-trees
	 * into the sub-tree when computing the with of a sub-tree. If this option
	 * is enabled, the sub-tree does always have the same wight, regardless of
	 * whatever it has been collapsed or not.
	 */
	private CollapseMode collapseMode = CollapseMode.RESIZE_ON_COLLAPSE;

	// configures the orientation of the tree
	private ExplorerTreeOrientation treeOrientation = ExplorerTreeOrientation.HORIZONTALLY_ALTERNATING;

	/**
	 * Per-sub-tree scratch state. minX and maxX track the horizontal extent around x 0, and
	 * currentY tracks the height. run resets all of them before each sub-tree.
	 */
	private SublayoutInfo currentSubLayoutInfo = null;
	private double maxX = 0;
	private double minX = 0;

	/**
	 * Rebuilt on every run in sub-root order, which is also the left-to-right placement order.
	 */
	private LinkedList<SublayoutInfo> subLayouts = new LinkedList<SublayoutInfo>();
	double xLevelOffset = 30;
	double verticalPadding = 10;
	double currentY = 0;

	// defines if we want that the layouter assigns an orientation to the nodes
	// or not
	private boolean layouterAssignesOrientation = true;

	public MultiExplorerTreeLayout() {
		super();
	}

	public MultiExplorerTreeLayout(String group) {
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

		// decide which layout to apply: sub-layout or single tree
		if (!separateSubTrees) {
			// get the layout root node
			NodeItem root = getLayoutRoot();
			currentY = layoutAnchor.getY();

			applyLayout(root, null, xPos, yPos, this.treeOrientation);
		} else {
			// iterate over the sub-root-nodes and layout them separately
			Collection<NodeItem> subRoots = getLayoutSubRootNodes();
			ExplorerTreeOrientation alignment = this.treeOrientation;

			Point2D subTreeStartingPoint = new Point2D.Double();
			subTreeStartingPoint.setLocation(layoutAnchor.getX(), layoutAnchor.getY() + 100);
			subLayouts.clear();

			int cnt = 0;
			for (NodeItem currentRoot : subRoots) {
				cnt++;
				// deside how to align the current sub tree
				if (this.treeOrientation == ExplorerTreeOrientation.HORIZONTALLY_ALTERNATING) {
					// (cnt - 1) % 2 is 0 for the first, third and later odd sub-trees, so those go
					// RIGHT_TO_LEFT; the second, fourth and other even ones go LEFT_TO_RIGHT.
					if (((cnt - 1) % 2) == 1) {
						alignment = ExplorerTreeOrientation.LEFT_TO_RIGHT;
					} else {
						alignment = ExplorerTreeOrientation.RIGHT_TO_LEFT;
					}
				}

				// reset coordinates
				currentY = 0;
				maxX = 0;
				minX = 0;

				currentSubLayoutInfo = new SublayoutInfo(currentRoot, this.topRoot);

				// do the sub-tree layout depending on the way the sub-tree
				// should be layed out

				if (alignment == ExplorerTreeOrientation.RIGHT_TO_LEFT) {
					// start at position 0 and with a position that will make
					// the
					// whole tree be layed to the left
					minX = 0 - currentRoot.getBounds().getWidth();
					// The root's right edge sits at x 0 and descendants grow leftwards, lowering
					// minX. For example, a root 80 wide starts at x -80.
					applyLayout(currentRoot, this.topRoot, 0 - currentRoot.getBounds().getWidth(), 0, alignment);

				} else if (alignment == ExplorerTreeOrientation.LEFT_TO_RIGHT) {
					// start at position 0 and with a position that will make
					// the
					// whole tree be layed to the right
					maxX = 0 + currentRoot.getBounds().getWidth();
					// The root's left edge sits at x 0 and descendants grow rightwards, raising
					// maxX.
					applyLayout(currentRoot, this.topRoot, 0, 0, alignment);
				}

				// beside having a preliminary layout, we should also find the
				// sub-layout's bounds
				currentSubLayoutInfo.getBounds().setRect(new Rectangle2D.Double(minX, 0, maxX - minX, currentY));

				// normalize sub tree coordinates
				currentSubLayoutInfo.normalize();

				// After normalize, this sub-tree's bounds start at (0, 0), so the later moveBy
				// offsets act as absolute positions.
				subLayouts.add(currentSubLayoutInfo);
				currentSubLayoutInfo = null;
			}
			// We now have all layouted sub-trees
			// In the next step we place them next to each other
			SublayoutInfo lastLayout = null;
			double xOffset = 0;
			for (SublayoutInfo subLayout : subLayouts) {
				// first, find the top-left position for each sub-tree
				if (lastLayout != null) {
					// Each sub-tree goes right of the earlier ones, 50 below the anchor. xOffset
					// sums the earlier widths plus a 50 gap each. With widths 200 and 150, the
					// third sub-tree starts at anchor x + 450.
					subLayout.moveBy(
							layoutAnchor.getX() + xOffset,
							// don't need to change the y position
							layoutAnchor.getY() + 50);

				} else {
					subLayout.moveBy(layoutAnchor.getX(), layoutAnchor.getY() + 50);
				}
				// move all the nodes in this sub-tree to their assigned
				// destination
				subLayout.applyCoordinates();

				xOffset = xOffset + subLayout.getBounds().getWidth() + 50;
				lastLayout = subLayout;
			}

			// Centre the top root over the total span, which includes one trailing gap. With
			// widths 200 and 150, xOffset is 450 and the root lands at anchor x + 225. topRoot was
			// set by getLayoutSubRootNodes earlier in this run.
			setX(topRoot, null, layoutAnchor.getX() + xOffset / 2);
			setY(topRoot, null, layoutAnchor.getY());

		}

	}

	/*
	 * Internal algorithm to apply preliminary coordinates for a properly
	 * laid-out tree.
	 */
	private void applyLayout(NodeItem node, NodeItem parentNode, double x, double y, ExplorerTreeOrientation orientation) {

		setX(node, parentNode, x);
		setY(node, parentNode, y);

		// ORIENTATION is written only for the two one-sided values. Otherwise the node keeps
		// whatever value it already has.
		if (layouterAssignesOrientation) {
			// we do not want the tree to be mirrored horizontally
			// display the info about the orientation in the node
			switch (orientation) {
			case RIGHT_TO_LEFT:
				node.setInt(NodeAttr.ORIENTATION, Constants.ORIENT_RIGHT_LEFT);
				break;
			case LEFT_TO_RIGHT:
				node.setInt(NodeAttr.ORIENTATION, Constants.ORIENT_LEFT_RIGHT);
				break;

			default:
				break;
			}
		}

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

				// Hidden children take no row. Under KEEP_ON_COLLAPSE their subtree width still
				// raises maxX, so the sub-layout keeps its expanded width.
				if (child.isVisible() && child.isEndVisible()) {

					// depending in which side the sub tree should be layed out,
					// we apply different coordinates
					double childXPos = 0;
					if (orientation == ExplorerTreeOrientation.RIGHT_TO_LEFT) {
						// This mirrors the indent: the child's right edge lands xLevelOffset left
						// of the parent's right edge. For example, a parent at -80 that is 80
						// wide, with an offset of 30 and a child 60 wide, gives x = -80 + 80 - 30
						// - 60 = -90.
						childXPos = x + node.getBounds().getWidth() - this.xLevelOffset - child.getBounds().getWidth();
						// find the left-most position of the sub-layout
						minX = Math.min(minX, childXPos);

					} else if (orientation == ExplorerTreeOrientation.LEFT_TO_RIGHT) {
						childXPos = (x + this.xLevelOffset);
						// find the bottom-right position
						maxX = Math.max(maxX, childXPos + child.getBounds().getWidth());
					}

					applyLayout(child, node, childXPos, this.currentY, orientation);
				} else {
					// we have a not-to-be-considered/hidden node

					// decide if we want to keep the space/"be the same size" even
					// if it is collapsed
					if (this.collapseMode == CollapseMode.KEEP_ON_COLLAPSE) {
						// travers through the tree and find out how wide the
						// subtree actually is that starts at this node
						maxX = Math.max(maxX, getMaxXFromSubTree(child, (x + this.xLevelOffset)));
					}
				}

				i++;
			} while ((child = (NodeItem) child.getNextSibling()) != null);
		}
	}

	/**
	 * Used to find out what's the biggest X coordinate in a sub-tree rooted at Node <i>node</i> with a starting
	 * position X of <i>x</i>.
	 */
	private int getMaxXFromSubTree(NodeItem node, double x) {
		// start with he current position
		int localMaxX = (int) x;

		// get the left most child
		NodeItem child = (NodeItem) node.getFirstChild();
		int i = 0;
		// Each level is measured one xLevelOffset further right. A leaf returns its starting x, so
		// the caller adds the child's width. Results are truncated to int.
		if (child != null) {
			do {
				localMaxX = Math.max(localMaxX,
						getMaxXFromSubTree(child, x + this.xLevelOffset) + (int) child.getBounds().getWidth());

				i++;
			} while ((child = (NodeItem) child.getNextSibling()) != null);
		}

		return localMaxX;
	}

	@Override
	public NodeItem getLayoutRoot() {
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

	/**
	 * Creates a spanning tree just as the getLayoutRoot does. But instead of choosing the top-node, it
	 * returns all direct children of the root node.
	 */
	private Collection<NodeItem> getLayoutSubRootNodes() {
		TupleSet ts = m_vis.getGroup(m_group);
		if (ts instanceof Graph) {
			Graph graph = (Graph) ts;
			PredicateSpanningTree spanningTree = new PredicateSpanningTree(graph, (Node) graph.nodes().next(),
					this.edgePredicate);
			// This also sets topRoot, which run uses as the parent of every sub-tree and positions
			// last. If the root has no children, the list is empty and only topRoot is placed.
			topRoot = (NodeItem) spanningTree.getRoot();

			LinkedList<NodeItem> roots = new LinkedList<NodeItem>();
			for (int i = 0; i < topRoot.getChildCount(); i++) {
				roots.add((NodeItem) topRoot.getChild(i));
			}
			return roots;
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

	// a structure that stores some info about a subtree (e.g. bounds, position
	// relative to important nodes, ...)
	public class SublayoutInfo {

		/**
		 * Set by run after the preliminary pass, relative to the sub-tree's own origin, then
		 * shifted to (0, 0) by normalize.
		 */
		private Rectangle2D bounds = new Rectangle2D.Double();

		private NodeItem root = null;
		private NodeItem parent = null;

		public SublayoutInfo(NodeItem root, NodeItem parentNode) {
			super();
			this.root = root;
			this.parent = parentNode;
		}

		/**
		 * Moves the nodes and the bounds together. If the bounds are already at the origin,
		 * nothing moves.
		 */
		public void normalize() {
			if (bounds.getX() != 0 || bounds.getY() != 0) {
				// as soon as we know the final position of the subtree and have
				// applied it,
				// we want the coordinates to be normalized, so that moving the
				// tree is a
				// lot easier
				double moveByX = 0 - bounds.getX();
				double moveByY = 0 - bounds.getY();

				moveBy(moveByX, moveByY);
				bounds.setRect(0, 0, bounds.getWidth(), bounds.getHeight());
			}

		}

		public void moveBy(double x, double y) {
			moveSubtree(this.root, this.parent, x, y);
		}

		/**
		 * Shifts every descendant by the same offset, whatever its visibility or expansion,
		 * starting from each node's current x and y.
		 */
		private void moveSubtree(NodeItem subTreeNode, NodeItem parentNode, double x, double y) {

			setX(subTreeNode, parentNode, subTreeNode.getX() + x);
			setY(subTreeNode, parentNode, subTreeNode.getY() + y);

			// get the left most child
			NodeItem child = (NodeItem) subTreeNode.getFirstChild();
			int i = 0;
			if (child != null) {
				do {
					moveSubtree(child, subTreeNode, x, y);

					i++;
				} while ((child = (NodeItem) child.getNextSibling()) != null);
			}
		}

		public void applyCoordinates() {
			applyCoordinates(this.root, this.parent);

		}

		/**
		 * Re-applies each node's current position through setX and setY with its tree parent,
		 * across the whole subtree.
		 */
		private void applyCoordinates(NodeItem subTreeNode, NodeItem parentNode) {
			// get current position
			double x = subTreeNode.getX();
			double y = subTreeNode.getY();

			setX(subTreeNode, parentNode, x);
			setY(subTreeNode, parentNode, y);

			// get the left most child
			NodeItem child = (NodeItem) subTreeNode.getFirstChild();
			int i = 0;
			if (child != null) {
				do {
					applyCoordinates(child, subTreeNode);

					i++;
				} while ((child = (NodeItem) child.getNextSibling()) != null);
			}
		}

		public NodeItem getRoot() {
			return root;
		}

		public void setRoot(NodeItem root) {
			this.root = root;
		}

		public Rectangle2D getBounds() {
			return bounds;
		}

	}
}
