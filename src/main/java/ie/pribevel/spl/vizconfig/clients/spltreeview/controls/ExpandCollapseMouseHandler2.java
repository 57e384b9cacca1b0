package ie.pribevel.spl.vizconfig.clients.spltreeview.controls;

import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.featureshape.FeatureShapeMouseHandler;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.CollapseAnimationState;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;

import java.awt.event.MouseEvent;
import java.util.Iterator;

import prefuse.util.PrefuseLib;
import prefuse.visual.EdgeItem;
import prefuse.visual.NodeItem;
import prefuse.visual.VisualItem;

/**
 * Ctrl-click flips SELECTED. Any other click toggles a node's children between expanded and
 * collapsed. The named action then runs in both cases.
 */
public class ExpandCollapseMouseHandler2 implements FeatureShapeMouseHandler {

	private String action = null;
	
	public ExpandCollapseMouseHandler2(String action) {
		super();
		this.action = action;
	}

	@Override
    public void handleClick(MouseEvent e, VisualItem item, FeatureShape shape) {

		// Update-all all relevant nodes on the basis of button clicks.
		// Leave the root node in view.
		if (item instanceof NodeItem) {
			NodeItem node = (NodeItem) item;
			if (e.isControlDown()) {
				// CTRL-Click for SELECT
				node.setBoolean(NodeAttr.SELECTED, !node.getBoolean(NodeAttr.SELECTED));	
			} else {
				// Leaves are not toggled, but the action below still runs for them.
				if (node.getChildCount() > 0) {
					node.getInt(NodeAttr.COLLAPSE_ANIMATIONSTATE);
					boolean childrenCollapsed = node.getBoolean(NodeAttr.CHILDREN_COLLAPSED);
					if (childrenCollapsed) { 
						// Is collapsed; we should now expand.
						animateExpandingFromHere(node, true);
						node.setBoolean(NodeAttr.CHILDREN_COLLAPSED, false);
					} else {
						// Is expanded; we should now collapse.
						animateCollapsingFromHere(node, true);
						node.setBoolean(NodeAttr.CHILDREN_COLLAPSED, true);
					}	
				}
			}
			
			// A null action means nothing runs after the click.
			if (action != null) {
				item.getVisualization().run(action);
			}
		}	
    }
	
	/**
	 * Makes the child edges and child nodes below a node visible and marks
	 * the children as expanding.
	 * 
	 * @param startNode
	 */
	private void animateExpandingFromHere(NodeItem startNode, boolean recursive) {
		Iterator<EdgeItem> childEdges = startNode.childEdges();
		while (childEdges.hasNext()) {			
			EdgeItem edge = childEdges.next();			
			// Expanding shows items at once, unlike collapsing, which only clears end visibility.
			PrefuseLib.updateVisible(edge, true);
			NodeItem childNode = edge.getTargetItem();
			childNode.setInt(NodeAttr.COLLAPSE_ANIMATIONSTATE, CollapseAnimationState.EXPANDING);
			PrefuseLib.updateVisible(childNode, true);
			// If this node has childen, recursively expand them.
			if (recursive && !childNode.getBoolean(NodeAttr.CHILDREN_COLLAPSED)) {
				animateExpandingFromHere(childNode, recursive);
			}
		}
	}

	/**
	 * Hides the child edges and child nodes below a node at the end of the
	 * animation and marks the children as collapsing.
	 * 
	 * @param startNode
	 */
	private void animateCollapsingFromHere(NodeItem startNode, boolean recursive) {
		Iterator<EdgeItem> childEdges = startNode.childEdges();
		while (childEdges.hasNext()) {			
			EdgeItem edge = childEdges.next();			
			// Only end visibility is cleared, so items stay shown until the animation finishes.
			edge.setEndVisible(false);
			NodeItem childNode = edge.getTargetItem();
			childNode.setInt(NodeAttr.COLLAPSE_ANIMATIONSTATE, CollapseAnimationState.COLLAPSING);
			childNode.setEndVisible(false);
			// If this node has childen, recursively collapse them.
			if (recursive && !childNode.getBoolean(NodeAttr.CHILDREN_COLLAPSED)) {
				animateCollapsingFromHere(childNode, recursive);
			}
		}
	}
	
	
	

	
	
}
