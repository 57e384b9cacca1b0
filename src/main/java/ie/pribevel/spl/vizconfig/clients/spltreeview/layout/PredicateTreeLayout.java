package ie.pribevel.spl.vizconfig.clients.spltreeview.layout;

import java.util.Iterator;

import prefuse.action.layout.graph.NodeLinkTreeLayout;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.PredicateSpanningTree;
import prefuse.data.expression.Predicate;
import prefuse.data.tuple.TupleSet;
import prefuse.visual.NodeItem;
import prefuse.visual.VisualItem;

/**
 * Uses prefuse NodeLinkTreeLayout, left to right, but replaces spanning tree by
 * PredicateSpanningTree.
 */
public class PredicateTreeLayout extends NodeLinkTreeLayout {

	/*
	 * Boolean expression which defines which edges should be used to construct
	 * the spanning tree
	 */
	Predicate edgePredicate = null;

	/**
	 * NodeLinkTreeLayout's defaults: left to right, depth spacing 50, breadth spacing 5, subtree
	 * spacing 25.
	 */
	public PredicateTreeLayout(String group) {
		super(group);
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

	/**
	 * The layout anchor is the top left of the tree: NodeLinkTreeLayout centres the tree on the
	 * root it places at the anchor, so the tree is then moved down until its top starts there.
	 */
	@Override
	public void run(double frac) {
		super.run(frac);
		double top = Double.POSITIVE_INFINITY;
		for (Iterator<?> items = m_vis.visibleItems(m_group + ".nodes"); items.hasNext();)
			top = Math.min(top, ((VisualItem) items.next()).getEndY());
		double shift = getLayoutAnchor().getY() - top;
		for (Iterator<?> items = m_vis.visibleItems(m_group + ".nodes"); items.hasNext();) {
			VisualItem item = (VisualItem) items.next();
			setY(item, null, item.getEndY() + shift);
		}
	}

	public Predicate getEdgePredicate() {
		return edgePredicate;
	}

	public void setEdgePredicate(Predicate edgePredicate) {
		this.edgePredicate = edgePredicate;
	}

}
