/*
 * Keeps a feature model with its prefuse graph, root node and two pairs of mirrored maps:
 * primitives with graph tuples, and features with nodes. addFeature is the only method that fills
 * them: it adds a node, records it in the feature maps, sets its configuration state from the kind
 * of parent link, and joins it to the parent's node with an edge recorded in the primitive maps.
 * The graph must be set and initialized by MappingUtils.initializeFeatureModelGraph before
 * features are added, and parents must be added before their children.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureHasMandatorySubfeature;
import ie.pribevel.spl.fmprimitives.FeatureHasOptionalSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureHasSubfeature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import java.util.HashMap;

import prefuse.data.Edge;
import prefuse.data.Graph;
import prefuse.data.Node;
import prefuse.data.Tuple;

/**
 * Holds a feature model together with its prefuse graph and the mappings
 * between model elements and graph tuples.
 */

public class VisualizedFeatureModel
{
	/**
	 * Only stored; addFeature works from the feature passed in, not from this model.
	 */
	private FeatureModel featureModel = null;
	private Graph graph;

	/**
	 * Set only through setRootNode; addFeature never assigns it.
	 */
	private Node rootNode;

	/**
	 * The getters return these live maps, so a caller's changes affect later lookups, and the
	 * setters replace them outright.
	 */
	private HashMap<FeatureModelPrimitive, Tuple> primitivesToTuples = new HashMap<FeatureModelPrimitive, Tuple>();
	private HashMap<Tuple, FeatureModelPrimitive> tuplesToPrimitives = new HashMap<Tuple, FeatureModelPrimitive>();

	private HashMap<Feature, Node> featuresToNodes = new HashMap<Feature, Node>();
	private HashMap<Node, Feature> nodesToFeatures = new HashMap<Node, Feature>();

	public FeatureModel getFeatureModel()
	{
		return featureModel;
	}

	public void setFeatureModel(FeatureModel featureModel)
	{
		this.featureModel = featureModel;
	}

	public Graph getGraph()
	{
		return graph;
	}

	public void setGraph(Graph graph)
	{
		this.graph = graph;
	}

	public Node getRootNode()
	{
		return rootNode;
	}

	public void setRootNode(Node rootNode)
	{
		this.rootNode = rootNode;
	}

	public HashMap<FeatureModelPrimitive, Tuple> getPrimitivesToTuples()
	{
		return primitivesToTuples;
	}

	public void setPrimitivesToTuples(HashMap<FeatureModelPrimitive, Tuple> primitivesToTuples)
	{
		this.primitivesToTuples = primitivesToTuples;
	}

	public HashMap<Tuple, FeatureModelPrimitive> getTuplesToPrimitives()
	{
		return tuplesToPrimitives;
	}

	public void setTuplesToPrimitives(HashMap<Tuple, FeatureModelPrimitive> tuplesToPrimitives)
	{
		this.tuplesToPrimitives = tuplesToPrimitives;
	}

	public HashMap<Feature, Node> getFeaturesToNodes()
	{
		return featuresToNodes;
	}

	public void setFeaturesToNodes(HashMap<Feature, Node> featuresToNodes)
	{
		this.featuresToNodes = featuresToNodes;
	}

	public HashMap<Node, Feature> getNodesToFeatures()
	{
		return nodesToFeatures;
	}

	public void setNodesToFeatures(HashMap<Node, Feature> nodesToFeatures)
	{
		this.nodesToFeatures = nodesToFeatures;
	}

	public void addFeature(Feature newFeature)
	{
		// ------------------------------------------------------------
		/*
		 * Create Node for new Feature and update hash tables
		 */
		Node subfeatureNode = MappingUtils.addFeatureNode(graph, newFeature);
		// Adding the same feature twice points featuresToNodes at the new node, while the old node
		// still maps to the feature in nodesToFeatures.
		hashNodeToFeature(subfeatureNode, newFeature);

		// ------------------------------------------------------------
		/*
		 * Create Edge between new Feature and parent Feature (if any) update
		 * hash tables
		 */
		FeatureHasSubfeature subFeaturePrim = newFeature.getFeatureHasParent();
		
		// When the parent link is neither mandatory nor optional, or is null, the node keeps the
		// REGULAR default from NodeAttr.initializeGraph.
		if (subFeaturePrim instanceof FeatureHasMandatorySubfeature)
		{
			subfeatureNode.setInt(NodeAttr.FEATURE_CONFIGSTATE, ConfigStateType.MANDATORY);
		}

		if (subFeaturePrim instanceof FeatureHasOptionalSubfeature)
		{
			subfeatureNode.setInt(NodeAttr.FEATURE_CONFIGSTATE, ConfigStateType.OPTIONAL);
		}
		
		// A feature with no parent link, such as the root, or no parent gets a node but no edge.
		Feature parentFeature = subFeaturePrim != null ? subFeaturePrim.getParent() : null;
		if (parentFeature != null)
		{
			// A parent added later finds no node here, so the child gets no edge, and none is
			// created afterwards.
			Node parentNode = featuresToNodes.get(parentFeature);
			if (parentNode != null)
			{
				Edge subfeatureEdge = graph.addEdge(parentNode, subfeatureNode);
				subfeatureEdge.set(EdgeAttr.EDGETYPE, EdgeType.EDGETYPE_SUBFEATURE);
				subfeatureEdge.set(ModelElementAttr.PRIMITIVE, subFeaturePrim);
				// Only edges enter the primitive maps; feature nodes are tracked solely in the
				// feature maps.
				hashTupelToPrimitive(subfeatureEdge, subFeaturePrim);
			}
		}

	}

	private void hashNodeToFeature(Node node, Feature feature)
	{
		nodesToFeatures.put(node, feature);
		featuresToNodes.put(feature, node);
	}

	/**
	 * Same overwrite rule as hashNodeToFeature: a repeated primitive maps to its newest tuple.
	 */
	private void hashTupelToPrimitive(Tuple tupel, FeatureModelPrimitive primitive)
	{
		primitivesToTuples.put(primitive, tupel);
		tuplesToPrimitives.put(tupel, primitive);
	}


}
