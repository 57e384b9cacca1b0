/*
 * Matches only edge items whose source node has no parent, meaning edges that leave a tree root.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.predicate;

import prefuse.data.Tuple;
import prefuse.data.expression.AbstractPredicate;
import prefuse.visual.EdgeItem;

/**
 * <p>Test if source node is a root node</p>
 *
 */
public class EdgeStartingFromRootPredicate extends AbstractPredicate {

	public EdgeStartingFromRootPredicate() {
	}

	@Override
	public boolean getBoolean(Tuple t) {
		// Non-edge tuples, such as node items, never match.
		if (!(t instanceof EdgeItem)) {
			return false;
		}
		EdgeItem edge = (EdgeItem)t;

		if (edge.getSourceNode().getParent() == null) {
			return true;
		}

		return false;
	}
}
