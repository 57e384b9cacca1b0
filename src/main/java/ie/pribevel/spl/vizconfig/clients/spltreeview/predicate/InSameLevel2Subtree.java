/*
 * Matches edges whose two end nodes lie under the same child of the root, found by walking each
 * end up its parent chain; non-edges are false.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.predicate;

import prefuse.data.Edge;
import prefuse.data.Node;
import prefuse.data.Tuple;
import prefuse.data.expression.AbstractPredicate;

public class InSameLevel2Subtree extends AbstractPredicate {

	@Override
	public boolean getBoolean(Tuple t) {
		if (!(t instanceof Edge)) {
			return false;
		}

		Edge edge = (Edge)t;
		Node source = edge.getSourceNode();
		Node target = edge.getTargetNode();

		Node sourceLevel2Root = getLevel2Root(source);
		Node targetLevel2Root = getLevel2Root(target);

		return (sourceLevel2Root == targetLevel2Root);
	}

	//Get the root node of the level 2 subtree the node belongs to
	private Node getLevel2Root(Node n) {
		// For a path root-A-B-C, starting at C the loop ends with currentNode at the root and
		// lastNode at A. Starting at the root returns null.
		Node lastNode = null;
		Node currentNode = n;
		while (currentNode.getParent() != null) {
			lastNode = currentNode;
			currentNode = currentNode.getParent();
		}

		return lastNode;
	}

}
