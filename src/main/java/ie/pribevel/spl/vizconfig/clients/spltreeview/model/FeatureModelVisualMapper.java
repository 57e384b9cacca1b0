package ie.pribevel.spl.vizconfig.clients.spltreeview.model;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureHasMandatorySubfeature;
import ie.pribevel.spl.fmprimitives.FeatureHasOptionalSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.GroupHasChild;
import ie.pribevel.spl.fmprimitives.GroupHasParent;
import ie.pribevel.spl.fmprimitives.MutualExclusive;
import ie.pribevel.spl.fmprimitives.Requires;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.ConfigStateType;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.EdgeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.EdgeType;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.MappingUtils;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.ModelElementAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.VisualizedFeatureModel;

import java.util.ArrayList;
import java.util.HashMap;

import prefuse.data.Edge;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.Tuple;

/**
 * Builds a directed prefuse Graph from a FeatureModel and keeps maps in both directions between
 * features and nodes and between primitives and tuples. EDGETYPE values set here: 1 for hierarchy
 * edges (feature to subfeature, group to child), 10 for feature to group, 2 for mutual exclusion,
 * 3 for requires.
 */
public class FeatureModelVisualMapper {

	
	private Node rootNode			= null;
	private Feature rootFeature		= null;
	/**
	 * primitivesToTuples holds one tuple per primitive, and a later put wins. A primitive that
	 * produces several edges stays mapped to the last of them.
	 */
	private HashMap<FeatureModelPrimitive, Tuple> primitivesToTuples= null;
	private HashMap<Tuple, FeatureModelPrimitive> tuplesToPrimitives= null;
	private HashMap<Feature,Node>	featuresToNodes		= null;
	private HashMap<Node, Feature>	nodesToFeatures 	= null;
		
	
	
	
	
	/* ///////////////////////////////////////////////////////////////////////////
	 
	 							     MAPPING CREATION
		
	   ////////////////////////////////////////////////////////////////////////// */
	
	
	
	/*
	 ################################################
	 ---------------- Private Methods ---------------
	 ################################################
	 */	
	
	
	
	
	private void hashTupelToPrimitive(Tuple tupel, FeatureModelPrimitive primitive) {
		// Used for edges and group nodes. Feature nodes go through hashNodeToFeature instead.
		this.primitivesToTuples.put(primitive, tupel);
		this.tuplesToPrimitives.put(tupel, primitive);
	}
	
	
	/**
	 * If a feature is reached twice, a second node is created, and featuresToNodes keeps the later
	 * one.
	 */
	private void hashNodeToFeature(Node node, Feature f) {
		this.nodesToFeatures.put(node, f);
		this.featuresToNodes.put(f, node);
	}
	
	
	
	
	/**
	 * The feature metamodel has no direct pointers to build
	 * the treestructure using recursive procedures. So we 
	 * find the children of the node, depending on a)the type
	 * of node (feature, featuregroup) and b) type of feature-relationship
	 * (optional and/or exclusive?).
	 * 
	 * @param graph
	 * @param node
	 * @param feature
	 */
	private void traverseTree(Graph graph, Node node, Feature feature) {
		
		/* ######################################################################## 
		 * One choice for traversing further are
		 * feature-to-feature-relationships (i.e. a->b). Those are
		 * represented by FeatureHasSubfeatures objects, which are
		 * referred from the parent feature.
		 * We are going to handle each of them and call ourselves recursively on the
		 * subnodes.
		 */
		for (FeatureHasSubfeature subFeaturePrim : feature.getFeatureHasSubfeature() ) {
			// Each subfeature gets a new node. Recursion depth equals the depth of the feature
			// tree.
			Feature childFeature = subFeaturePrim.getSubfeature();
			Node subfeatureNode = MappingUtils.addFeatureNode(graph, childFeature);
			hashNodeToFeature(subfeatureNode, childFeature);
			
			
			
			/*
			 * 'MANDATORY' and 'OPTIONAL' are treated different, so we get the
			 * type of the specialized 'FeatureHasSubfeatures' object and add a
			 * label to the new created node.
			 */
			if (subFeaturePrim instanceof FeatureHasMandatorySubfeature)
				subfeatureNode.setInt(NodeAttr.FEATURE_CONFIGSTATE, ConfigStateType.MANDATORY); 
			// This is not else-if. A primitive that is neither subtype leaves FEATURE_CONFIGSTATE
			// unset.
			if (subFeaturePrim instanceof FeatureHasOptionalSubfeature)
				subfeatureNode.setInt(NodeAttr.FEATURE_CONFIGSTATE, ConfigStateType.OPTIONAL);
			


			
			/*
			 * Also reflect this relation in the 
			 * visual graph. Somehow edges between both the old feature and the newly
			 * created one have to be added.
			 * Directions has to be parent->subfeature
			 */
			
			Edge subfeatureEdge = graph.addEdge(node, subfeatureNode);
			
			
			subfeatureEdge.set(EdgeAttr.EDGETYPE, EdgeType.EDGETYPE_SUBFEATURE);
			subfeatureEdge.set(ModelElementAttr.PRIMITIVE, subFeaturePrim);
			
			// save mapping
			hashTupelToPrimitive(subfeatureEdge, subFeaturePrim);

		
			
			// Do recursion and analyse the children of the
			// currently processed feature too.
			traverseTree(graph, subfeatureNode, childFeature);
		}
		
		
		
		/* ######################################################################## 
		 * Another choice for traversing further are
		 * feature-to-featuregroup relationships.
		 * Those are represented by GroupHasParents object)
		 * We are going to handle each of them and call ourselves recursively on the
		 * subnodes.
		 */	
		// A feature might have multiple groups (AND, ANY, OR...).
		for ( GroupHasParent subGroupPrim : feature.getGroupHasParent() )  {

				
				
				/* Create the featuregroup in the graph
				 * and also add a parent-pointer here
				 */
				FeatureGroup featureGroup = subGroupPrim.getGroup();				
				// Group nodes are tuples, so they go into the primitive maps and not into the
				// feature maps.
				Node featureGroupNode = MappingUtils.addFeatureGroupNode(graph, featureGroup);				
				hashTupelToPrimitive(featureGroupNode, featureGroup);
				
				
				// Link parent feature with group node, thus adding 
				// a relation "parent-feature hasGroup featureGroupNode".			
				Edge parentToGroupEdge = graph.addEdge(node, featureGroupNode);				
				parentToGroupEdge.set(EdgeAttr.EDGETYPE, EdgeType.EDGETYPE_SUBFEATUREGROUP);
				parentToGroupEdge.set(ModelElementAttr.PRIMITIVE, subGroupPrim);
				hashTupelToPrimitive(parentToGroupEdge, subGroupPrim);

		
				
				
				
				/*
				 * Now we also add all childfeatures of 
				 * the new group. Therefore we create new
				 * feature-nodes, but in contrast to the
				 * parent-feature we link the featuregroup
				 * to its childfeatures by combining the 
				 * EDGETYPE of group-parent (quite easy) and the 
				 * EDGETYPE of feature hierarchy (see MappingUtils).
				 */		
				for ( GroupHasChild childFeaturePrim : featureGroup.getGroupHasChild() ) {
					Feature childFeature = childFeaturePrim.getChild();
							
					
					/*
					 * create the new child-feature-node and add it
					 * hashtables
					 */
					Node subfeatureNode = MappingUtils.addFeatureNode(graph, childFeature);
					// Children reached through a group get no FEATURE_CONFIGSTATE here, unlike
					// direct subfeatures.
					hashNodeToFeature(subfeatureNode, childFeature);
										

				
					/*
					 * link group and feature with each other
					 */
					Edge groupToChildEdge = graph.addEdge(featureGroupNode, subfeatureNode);
					// Shares EDGETYPE 1 with direct subfeature edges. PRIMITIVE is the
					// GroupHasParent, so every child edge of one group maps to the same primitive,
					// and the last child's edge wins in primitivesToTuples.
					groupToChildEdge.set(EdgeAttr.EDGETYPE, EdgeType.EDGETYPE_SUBFEATURE );
					groupToChildEdge.set(ModelElementAttr.PRIMITIVE, subGroupPrim );
					hashTupelToPrimitive(groupToChildEdge, subGroupPrim);
		
										
					
					
					/* 
					 * Again do a recursion on the new childfeature-nodes.
					 */
					traverseTree(graph, subfeatureNode, childFeature);					
				}//for
			}//for		
	}
	
	
	
	/**
	 * The buffer is shared across calls and cleared at the start of each one, so its contents are
	 * valid only during a single addMutexRelation call.
	 */
	private ArrayList<Node> mutexNodeBuffer = new ArrayList<Node>(20);
	private void addMutexRelation(Graph graph, MutualExclusive mutex) {
		
		/* First, get a list of all nodes that are supposed to be
		 * draw having an mutex-edge in-between.
		 */
		this.mutexNodeBuffer.clear();
		
		// Features without a node, meaning they were not reached from the root, are skipped.
		for (Feature feature : mutex.getRelatedFeatures() ) {
			Node featureNode = this.featuresToNodes.get(feature);
			
			
			if (featureNode != null) {
				this.mutexNodeBuffer.add(featureNode);
			}
		}
		
		if (this.mutexNodeBuffer.size() < 2)  		// If no at least two related nodes can
			return;									// be found, no MUTEX edge is necessary.
		
		
		/* Add undirected mutex edges between all pairs of nodes
		 * in mutexNodeBuffer
		 */
		for (int i = 0; i < this.mutexNodeBuffer.size(); i++ ) {
			// Starting j at i + 1 gives each pair exactly one edge, from the earlier to the later
			// node. For example, 4 related nodes give 6 edges.
			for (int j = i + 1; j < this.mutexNodeBuffer.size(); j++) {
				Node n1 = this.mutexNodeBuffer.get(i);
				Node n2 = this.mutexNodeBuffer.get(j);
				
				Edge mutexEdge;
				mutexEdge = graph.addEdge(n1, n2);
				mutexEdge.set(EdgeAttr.EDGETYPE, EdgeType.EDGETYPE_MUTEX);
				mutexEdge.set(ModelElementAttr.PRIMITIVE, mutex);
				
				// save mapping
				hashTupelToPrimitive(mutexEdge, mutex);
			}
		}
		
	}
	
	
	
	
	
	
	/**
	 * Shared buffers, cleared at the start of each addRequiresRelation call.
	 */
	private ArrayList<Node> directedSourceNodeBuffer = new ArrayList<Node>(20);
	private ArrayList<Node> directedTargetNodeBuffer = new ArrayList<Node>(20);
	private void addRequiresRelation(Graph graph, Requires requires) {
		
		/* First, get a list of all existing source and
		 * target nodes of the requires relation.
		 */
		this.directedSourceNodeBuffer.clear();
		this.directedTargetNodeBuffer.clear();
		
		for (Feature feature : requires.getSources() ) {
			Node featureNode = this.featuresToNodes.get(feature);

 			if (featureNode != null) {
				this.directedSourceNodeBuffer.add(featureNode);
			} 
		}
		for (Feature feature : requires.getTargets() ) {
			Node featureNode = this.featuresToNodes.get(feature);

			if (featureNode != null) {
				this.directedTargetNodeBuffer.add(featureNode);
			}
		}
		
		
		/* If both source and target nodes
		 * are empty an abort is necessary.
		 */
		if (this.directedTargetNodeBuffer.size() < 1 
			&& this.directedSourceNodeBuffer.size() < 1)		 		 
			return;					
		
		
		/* Add directed requires edges from each source node
		 * to each target node
		 */
		for (int i = 0; i < this.directedSourceNodeBuffer.size(); i++ ) {
			// Every source is joined to every target. For example, 2 sources and 3 targets give 6
			// directed edges. If either list is empty, no edge is added.
			for (int j = 0; j < this.directedTargetNodeBuffer.size(); j++) {
				Node source = this.directedSourceNodeBuffer.get(i);
				Node target = this.directedTargetNodeBuffer.get(j);
				
				Edge requiresEdge;
				requiresEdge = graph.addEdge(source, target);
				requiresEdge.set(EdgeAttr.EDGETYPE, EdgeType.EDGETYPE_REQUIRES);
				requiresEdge.set(ModelElementAttr.PRIMITIVE, requires);

				
				// save mapping
				hashTupelToPrimitive(requiresEdge, requires);
			}
		}
		
	}
	
	/*
	 * All non-hierachical model relationsships (like mutex, requires, etc) have 
	 * to be treated in a different way then the normal tree relations that have
	 * been added automatically so far. This function fetchs all of the
	 * relations and creates visual indicators (arrows, edges) for them
	 */
	private void insertDependencies(Graph graph, FeatureModel featureModel) {
		/* ######################################################### 
		 * Mutual exclusive relationships are realized by inserting edges
		 * into the graph in which no parent node but simple feature
		 * nodes are connected. Requires relationships get directed edges.
		 */
	
		for (FeatureModelPrimitive primitive : featureModel.getPrimitives() ) {
			
			// Other primitive types get no edge here.
			if ( primitive instanceof MutualExclusive ) {
				addMutexRelation(graph, (MutualExclusive) primitive);
						
			} else if ( primitive instanceof Requires ) {
				addRequiresRelation(graph, (Requires) primitive);
			}

		}
	}
	
	
	
	
	
	
	
	
	
	
	/* 
	 ################################################
	 ---------------- Public Methods ----------------
	 ################################################
	 */	

	
	/**
	 * Discards all internal references regarding the
	 * graphobjects by creating new, empty mappings.
	 */
	private void clearMappings() {
		// New maps are created rather than the old ones cleared, so maps already handed to an
		// earlier VisualizedFeatureModel keep their contents.
		this.primitivesToTuples = new HashMap<FeatureModelPrimitive, Tuple>();
		this.tuplesToPrimitives = new HashMap<Tuple, FeatureModelPrimitive>();
		this.featuresToNodes 	= new HashMap<Feature,Node>();
		this.nodesToFeatures 	= new HashMap<Node, Feature>();	
	}
	
	
	public Graph createFeatureModelGraph(FeatureModel featureModel) {
		
		/* Create a new grah and set up initial common properties */
		this.clearMappings();

		
		// true makes the graph directed, so every edge added below has a source and a target.
		Graph graph = new Graph(true);
		MappingUtils.initializeFeatureModelGraph(graph);
		
		
		/* 
		 * Find the root feature in given feature model. 
		 */
		for ( Feature currentFeature : featureModel.getFeatures() ) {
			// The first feature without a parent in getFeatures order becomes the root.
			if ( currentFeature.getParent() == null ) {
				this.rootFeature = currentFeature;
				break;
			}
		}

		/*
		 * At this point the root feature searched for should be already found. No we can
		 * add it to the new created graph as the root node and traverse the model tree
		 * for further items/features
		 */
		this.rootNode = MappingUtils.addFeatureNode(graph, this.rootFeature);
		this.hashNodeToFeature(this.rootNode, this.rootFeature);
	
		
		
		
		
		/* ########################################################
		 * Start traversing the tree now and add
		 * all features and featuregroups with all
		 * childs we can find to the subtree
		 */
		this.traverseTree(graph, this.rootNode, rootFeature);
		
		
		
		/*
		 * Apart from the subtree relation between features and all
		 * child features (and groups), we may have several other
		 * model relationsship as well, which also have to be
		 * stressed visually.
		 */
		this.insertDependencies(graph, featureModel);
		
		
		
		
		return graph;
	}
	
	
	public VisualizedFeatureModel visualizeFeatureModel(FeatureModel featureModel) {
		
		/*
		 * Create a new Container for the features/Primitives and visual
		 * model and set up the data structure
		 */
		VisualizedFeatureModel visualModel = new VisualizedFeatureModel();
		visualModel.setFeatureModel(featureModel);
		
		
		
		// This also sets rootNode and the four maps that are read below.
		Graph graph = this.createFeatureModelGraph(featureModel);
		
		
		visualModel.setGraph(graph);
		visualModel.setRootNode(this.rootNode);
		// The mapper's current maps are handed over. The next createFeatureModelGraph call
		// replaces these fields with new maps instead of modifying them.
		visualModel.setFeaturesToNodes(this.featuresToNodes);
		visualModel.setNodesToFeatures(this.nodesToFeatures);
		visualModel.setPrimitivesToTuples(this.primitivesToTuples);
		visualModel.setTuplesToPrimitives(this.tuplesToPrimitives);
		
		return visualModel;
	}
	
	
	
	
	
	/* ###################################################################
	 
	 							GETTER 
		
	   ################################################################ */
	

	public Node getRootNode() {
		return this.rootNode;
	}
	
	
	public Feature getRootFeature() {
		return this.rootFeature;
	}
	
}
