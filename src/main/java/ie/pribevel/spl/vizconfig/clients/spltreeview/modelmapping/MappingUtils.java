/*
 * Sets up the graph's attribute columns and adds feature and group nodes to it, turning group
 * subclasses into FeatureGroupType codes and cardinality labels. initializeFeatureModelGraph must
 * run first, since the add methods write into columns it creates.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

import ie.pribevel.spl.fmprimitives.AlternativeGroup;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.OrGroup;

import prefuse.data.Graph;
import prefuse.data.Node;

public class MappingUtils
{

	public static void initializeFeatureModelGraph(Graph graph)
	{
		ModelElementAttr.initializeGraph(graph);
		NodeAttr.initializeGraph(graph);
		EdgeAttr.initializeGraph(graph);
	}

	public static Node addFeatureNode(Graph graph, Feature feature)
	{
		Node node = graph.addNode();
		node.set(NodeAttr.FEATURE_OBJECT, feature);
		node.set(NodeAttr.NAME, feature.getName());
		node.set(NodeAttr.NODETYPE, NodeType.NODETYPE_FEATURE);

		return node;
	}

	public static Node addFeatureGroupNode(Graph graph, FeatureGroup featureGroup)
	{
		Node node = graph.addNode();
		node.set(NodeAttr.FEATUREGROUP_OBJECT, featureGroup);
		// No name is set here, so a group node keeps the "untitled node" default label.
		node.set(NodeAttr.NODETYPE, NodeType.NODETYPE_GROUP);
		node.set(NodeAttr.FEATUREGROUP_TYPE, determineFeatureGroupType(featureGroup));

		return node;
	}

	public static int determineFeatureGroupType(FeatureGroup group)
	{
		// OrGroup is tested first, so an object that is also an AlternativeGroup is classed as OR;
		// a null group matches neither test and falls through to NONE.
		if (group instanceof OrGroup)
		{
			return FeatureGroupType.OR_GROUP;
		}
		else if (group instanceof AlternativeGroup)
		{
			return FeatureGroupType.ALT_GROUP;
		}
		else
		{
			return FeatureGroupType.NONE;
		}
	}

	public static String getCardinalityString(FeatureGroup group)
	{
		int groupType = determineFeatureGroupType(group);
		switch (groupType)
		{
			case FeatureGroupType.OR_GROUP:
				return "1..*";
			case FeatureGroupType.ALT_GROUP:
				return "1..1";
			case FeatureGroupType.NONE:
			default:
				// Bounds default to 1 and *, so a group with neither bound gives "[1..*]" and one
				// with min 2 and max 3 gives "[2..3]".
				String min = "1";
				String max = "*";
				if(group.getGroupHasMin() != null)
				{
					min = "" + group.getGroupHasMin().getMin();
				}

				if(group.getGroupHasMax() != null)
				{
					max = "" + group.getGroupHasMax().getMax();
				}
				
				return "["+min+".."+max+"]";
		}
	}

}
