package prefuse.data;

import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Level;
import java.util.logging.Logger;

import prefuse.data.expression.Predicate;

/**
 * A Tree sharing the backing graph's nodes. Each of its edge rows stores, in the source column,
 * the row of the backing-graph edge it represents.
 */
public class PredicateSpanningTree extends SpanningTree
{
	
	private static final Logger s_logger = Logger.getLogger(PredicateSpanningTree.class.getName());
	
	PredicateSpanningTree instance = null;
	private Predicate edgePredicate = null;
	private int edgeCount = 0;

	
    /**
     * Creates a new Tree extracted from the given graph.
     * @param g the Graph to use as a backing
     * @param root the root node of the spanning tree
     * @param edgePredicate an optional predicate for filtering out edges
     */
    public PredicateSpanningTree(Graph g, Node root, Predicate edgePredicate) {   	
        // SpanningTree sets up the edge table and the tuple managers: nodes are the graph's own
        // node tuples, and an edge row resolves to the backing graph's edge through its source
        // column. Its constructor already runs buildSpanningTree, before the predicate is set.
        super(g, root);
        // The graph's nodes and layouts navigate through this tree from now on.
        g.m_spanning = this;
        // This must be set before buildSpanningTree runs below, because the traversal reads it.
        this.edgePredicate = edgePredicate; 
        
        // build spanning tree
        buildSpanningTree(root);
        getRoot();
    }
    
    @Override
    public Tree getSpanningTree(final Node n) {    	
        nodeCheck(n,true);
        
        // With no subtree yet, asking for the current root returns this tree. Any other root
        // creates a subtree backed by this tree. Later requests reuse that one instance,
        // rebuilding it in place when the root differs.
        if(instance == null) {
        	if(m_root == n.getRow()) {
        		return this;
        	}
        	else {
        		instance = new PredicateSpanningTree(this, n, edgePredicate);
        	}
        }
        else {
        	if(instance.getRoot()!=n) {
        		instance.buildSpanningTree(n);
        	}
        }
        return instance;
    }
    
    /**
     * Make a spanning tree subtree rooted at the given nodes
     */
    public void buildSpanningTree(Node rootnode)
    {
    	// reset graph representation
    	super.clearEdges();
    	int edgeCountTable = getEdgeCount();    	
        // The root is set after the old edges are cleared, so the tree is rebuilt from scratch.
        m_root = rootnode.getRow();
    	
        // build a BFS tree of the graph
    	// breadth first search
        
        // BFS
        // initialize search
        LinkedList queue = new LinkedList<Node>();
        // Visited bits are indexed by node row. The root is marked first so no edge can lead back
        // into it.
        BitSet visit = new BitSet();
        queue.add(rootnode);
        visit.set(rootnode.getRow());
        Table edges = getEdgeTable();
        
        // successively visit all nodes in the graph
        while (!queue.isEmpty()) {
            Node currentNode = (Node)queue.removeFirst();
            Iterator edgesIter = currentNode.edges();
            while (edgesIter.hasNext()) {
            	Edge currentEdge = (Edge) edgesIter.next();
            	Node nextNode = currentEdge.getAdjacentNode(currentNode);
	
                // Nodes already reached are skipped, so every node gets at most one parent edge.
                if(visit.get(nextNode.getRow())) continue;
                
            	// An edge rejected by the predicate adds no tree edge and leaves nextNode
            	// unmarked. A later accepted edge can still attach that node.
            	if(edgePredicate != null)
            	{
            		if(!edgePredicate.getBoolean(currentEdge)) {
            			s_logger.log(Level.FINEST,"Skipping " + currentEdge.getSourceNode().getRow() + " --> " + currentEdge.getTargetNode().getRow());
                          continue;
	            	}
            	}
                
                queue.add(nextNode);
                visit.set(nextNode.getRow());
                s_logger.log(Level.FINEST,"" + currentNode.getRow() + " --> " + nextNode.getRow());
                // The new edge row is linked to its backing edge so the tuple manager can map it
                // back to the graph.
                int spanningEdgeID = edges.addRow();
                edges.setInt(spanningEdgeID, DEFAULT_SOURCE_KEY, currentNode.getRow());
                edges.setInt(spanningEdgeID, DEFAULT_TARGET_KEY, nextNode.getRow());
                edges.setInt(spanningEdgeID, SOURCE_EDGE, currentEdge.getRow());
            }                
        }
        edgeCountTable = getEdgeCount();
    }
    
    
    private void printGraph(Node currentNode, String indent) {
    	System.out.println(indent + currentNode.getRow());
    	Iterator<Node> iter = currentNode.children();
    	while(iter.hasNext()) {

    	}
    }

	/**
	 * @return the predicate used for filtering out edges
	 */
	public Predicate getEdgePredicate() {
		return edgePredicate;
	}

	/**
	 * Sets the predicate, used for filtering out edges
	 * @param edgePredicate the predicate for filtering out edges
	 * (edges that do not apply to the predicate, are filtered out and will not be part of the spanning tree)
	 */
	public void setEdgePredicate(Predicate edgePredicate) {
		// Changing the predicate does not rebuild the tree. It takes effect on the next
		// buildSpanningTree call.
		this.edgePredicate = edgePredicate;
	}
	
}
