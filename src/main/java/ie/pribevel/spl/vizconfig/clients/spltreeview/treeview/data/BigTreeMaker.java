package ie.pribevel.spl.vizconfig.clients.spltreeview.treeview.data;

import prefuse.data.Node;
import prefuse.data.Table;
import prefuse.data.Tree;

/**
 * generates a large tree
 *
 */
public class BigTreeMaker {

	
	/**
	 * 
	 * @param tree
	 * @param parent
	 * @param maxNodesInLevel
	 * @param level level 0 = leafs 
	 */
	private static void makeSubtree(Tree tree,Node parent,int maxNodesInLevel,int level){
		
		// A level of zero or below adds nothing; this ends the recursion.
		if (level<=0) return;
		
		// create maxNodesInLevel
		for (int i=0;i<maxNodesInLevel;i++){
			// Every call adds maxNodesInLevel children, each with a subtree one level shallower.
			// Total nodes below the root are n + n^2 + ... + n^levels, e.g. 2 + 4 + 8 = 14 for n =
			// 2 and levels = 3.
			Node newNode = tree.addChild(parent);
			// Names carry the remaining level, so the root's children are "Tree-Node 3-0",
			// "Tree-Node 3-1" when levels is 3.
			newNode.setString("name","Tree-Node "+level+"-"+i);
			
			// create subtree
			makeSubtree(tree,newNode,maxNodesInLevel,level-1);
		}
	}
	
	/**
	 * Creates a big tree.
	 * @param levels  Level of the tree (excluding Root)
	 * @param nodesPerLevel Number of nodes in each level.
	 * @return The created tree.
	 */
	public static Tree createBigTree(int levels,int nodesPerLevel){
	
		Tree tree = new Tree();
	        
	        // create some pseudo dummy data of preliminary class
	        tree.addColumn("name",String.class);
	        new Table();
	        
	        // create the inner tree nodes
	        Node root = tree.addRoot();
	        root.setString("name","root");
	        
	        // Recursion depth equals levels.
	        makeSubtree(tree,root,nodesPerLevel,levels);
	        
	        return tree;	        
	}
}
