package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.EdgeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.EdgeType;

import java.util.Iterator;

import prefuse.action.GroupAction;
import prefuse.data.Graph;
import prefuse.data.Tree;
import prefuse.util.PrefuseLib;
import prefuse.visual.EdgeItem;
import prefuse.visual.NodeItem;
import prefuse.visual.VisualItem;

/**
 * Group action that ranks items by degree of interest. It resets the visible items of the group,
 * raises the focus nodes, their ancestors, up to three expanded levels below them and their
 * dependency neighbours, then hides every item still holding the reset value.
 */
public class FocusViewFilter extends GroupAction {
	
	private String group = null;
	private String focusGroup = null;
	
	private NodeItem rootNode = null;

	/**
	 * DOI values written by this filter, highest first. Any item left at -Double.MAX_VALUE after a
	 * run is hidden.
	 */
	public static class DoiLevel {
		public static final double FOCUS                = 1.0f;
		public static final double FOCUS_ANCESTOR       = 0.95f;
		public static final double DEPENDENCY           = 0.7f;
		public static final double DEPENDENCY_ANCESTOR  = 0.6f;
	}

	/**
	 * Creates a new FocusViewFilter.
	 * @param group_name the target group for the action
	 * @param focusGroupName the String name of the group of focused items.
	 */
	public FocusViewFilter(String group_name, String focusGroupName) {
		super(group_name);
		focusGroup = focusGroupName;
	}

	/**
	 * Tells whether an item with the given DOI should be shown. Currently every DOI is visible.
	 */
	private boolean hasVisibleDOI(double DOI) {
		return true;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Sets evetything to invisible, then sets the focused node as well as its ancestors and any direct dependencies to visible.
	 */
	@Override
	public void run(double frac) {
		// The group must be a Graph. Its spanning tree supplies the root, which is shown even when
		// no focus node reaches it.
		Tree tree = ((Graph) m_vis.getGroup(m_group)).getSpanningTree();
		rootNode = (NodeItem) tree.getRoot();

		// Reset the DOI of all visible items to the lowest value.
		Iterator items = m_vis.visibleItems(m_group);
		while (items.hasNext()) {
			VisualItem item = (VisualItem) items.next();
			// Only items visible at this point are reset. A hidden item keeps its old DOI, and the
			// final pass judges it by that value.
			item.setDOI(-Double.MAX_VALUE);
		}

		// Set the DOI levels.
		Iterator iter = m_vis.items(focusGroup);
		while (iter.hasNext()) {
			NodeItem focus = (NodeItem) iter.next();			
			// A focus node already raised in this run, for example as an ancestor of an earlier
			// focus, is not visited again.
			visitFocus(focus, null);
		}	
		
		// Always show the root node.
		rootNode.setDOI(DoiLevel.FOCUS);
		PrefuseLib.updateVisible(rootNode, true);
		
		// Update the visible status of all nodes.
		items = m_vis.items(m_group);
		while (items.hasNext()) {
			VisualItem item = (VisualItem) items.next();			
			// Items that no focus pass touched still carry the reset marker.
			if (item.getDOI() == -Double.MAX_VALUE) {
				PrefuseLib.updateVisible(item, false);
			} else if (hasVisibleDOI(item.getDOI())) {

				// An item already shown stays shown for the whole animation. A newly shown item
				// starts invisible and ends visible.
				if (item.isVisible()) {
					item.setStartVisible(true);
					item.setEndVisible(true);
				} else { // not currently visible
					item.setStartVisible(false);
					item.setEndVisible(true);
					item.setVisible(true);
				}
			}
		}
		
		

	}
	
	/**
	 * Returns the node at the other end of an edge.
	 * @param edge the edge to check.
	 * @param node the NodeItem of one end of the edge.
	 * @return the opposite node.
	 */
	private NodeItem getOppositeNode(EdgeItem edge, NodeItem node) {
		// The ends are compared by identity. The result is null when the node is at neither end.
		if (edge.getSourceItem() == node) {
			return edge.getTargetItem();
		} else if (edge.getTargetItem() == node) {
			return edge.getSourceItem();
		} else {
			return null;
		}
	}


	/**
	 * Marks a node and all relevant nodes around it.
	 * @param node the focused node.
	 * @param child unused.
	 */
	private void visitFocus(NodeItem node, NodeItem child) {
		
		// Only nodes that have not been visited yet are processed.
		if (!(node.getDOI() <= -1)) {
			// Any DOI above -1 means a level was already given in this run, so the visit ends. The
			// reset value passes the check.
			return;
		}
		// The focused node has a DOI of 1,
		node.setDOI(DoiLevel.FOCUS);

		// The parent of this node is a FOCUS_ANCESTOR
		visitAncestors(node, DoiLevel.FOCUS_ANCESTOR);

		// The expanded descendants of this node, up to three levels, also get the focus DOI.
		expandFromHere(node, 3, DoiLevel.FOCUS);

		// Check for edges which define dependencies or compatibilities.
		// Highlight the dependencies of this node.
		Iterator edgeIter = node.edges();
		while (edgeIter.hasNext()) {
			EdgeItem edge = (EdgeItem) edgeIter.next();
			// This loop runs last, so it overwrites the levels just given to this node's own
			// parent and child edges.
			edge.setDOI(DoiLevel.DEPENDENCY);
			// Check if this is a dependency or compatibility edge.
			if ((edge.getInt(EdgeAttr.EDGETYPE) == EdgeType.EDGETYPE_MUTEX)
					|| (edge.getInt(EdgeAttr.EDGETYPE) == EdgeType.EDGETYPE_REQUIRES)) {
				// Get the node at the other end of this dependency or compatibility edge.
				NodeItem dependentNode = getOppositeNode(edge, node);
				dependentNode.setDOI(DoiLevel.DEPENDENCY);				
				visitAncestors(dependentNode, DoiLevel.DEPENDENCY_ANCESTOR);
			}			
		}			
	}

	/**
	 * Sets the DOI of the node's ancestors.
	 * @param node the node whose anscestors we need.
	 * @param doi the DOI value to set for the anscestors.
	 */
	private void visitAncestors(NodeItem node, double doi) {
		// The node itself gets the value too, as do every ancestor and parent edge up to the root,
		// replacing any higher level already there.
		node.setDOI(doi);		
		// The recursion stops at the root, whose parent is null.
		if (node.getParent() != null) {
			EdgeItem parentEdge = (EdgeItem) node.getParentEdge();
			parentEdge.setDOI(doi);
			visitAncestors((NodeItem) node.getParent(), doi);
		}		
	}
	
	/**
	 * Sets the DOI of the child edges and child nodes below a node, descending
	 * into expanded children for the given number of levels.
	 * 
	 * @param startNode the node to start from.
	 * @param levels the number of levels to descend.
	 * @param doi the DOI value to set.
	 */
	private void expandFromHere(NodeItem startNode, int levels, double doi) {
		// Levels count down. A start of 3 marks children, grandchildren and great-grandchildren.
		if (levels == 0) return;
		Iterator<EdgeItem> childEdges = startNode.childEdges();
		while (childEdges.hasNext()) {			
			EdgeItem edge = childEdges.next();			
			edge.setDOI(doi);
			NodeItem childNode = edge.getTargetItem();
			childNode.setDOI(doi);
			// If this node has childen, recursively expand them.
			if (childNode.isExpanded()) {
				expandFromHere(childNode, (levels - 1), doi);
			}
		}
	}

}
