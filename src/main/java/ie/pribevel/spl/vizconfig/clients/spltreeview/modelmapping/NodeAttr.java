/*
 * Names the node attribute columns and registers them, with types and defaults, on a prefuse graph
 * so feature and group nodes can carry model objects, configuration state and view state.
 * initializeGraph also records the shape column's position so it can be reached by index.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;

import prefuse.data.Graph;

public class NodeAttr
{
	public static final String NODETYPE = "NODETYPE"; // Integer
	public static final String NAME = "label"; // String
	public static final String FEATURE_OBJECT = "FEATURE_OBJECT"; // Feature
	public static final String FEATURE_CONFIGSTATE = "FEATURE_CONFIGSTATE"; // ConfigStateType
	public static final String FEATUREGROUP_OBJECT = "FEATUREGROUP_OBJECT"; // FeatureGroup
	public static final String FEATUREGROUP_TYPE = "FEATUREGROUP_TYPE";

	public static final String CHILDREN_COLLAPSED = "CHILDREN_COLLAPSED"; // Boolean
	public static final String COLLAPSE_ANIMATIONSTATE = "COLLAPSE_ANIMATIONSTATE"; // CollapseAnimationState
	public static final String ORIENTATION = "ORIENTATION";
	public static final String IS_EXPANDED = "node_isExpanded"; // Boolean
	public static final String SELECTED = "SELECTED"; // Boolean

	public static final String FEATURE_SHAPE = "FEATURE_SHAPE"; // FeatureShape
	/**
	 * Stays -1 until initializeGraph runs; being static, it holds the index from whichever graph
	 * was initialized most recently.
	 */
	public static int FEATURE_SHAPE_INDEX = -1;

	public static void initializeGraph(Graph graph)
	{
		// The only column here added without an explicit default; MappingUtils sets it on each
		// node it adds.
		graph.addColumn(NODETYPE, NodeType.getClassType());
		graph.addColumn(NAME, String.class, "untitled node");
		graph.addColumn(FEATURE_OBJECT, Feature.class, null);
		graph.addColumn(FEATURE_CONFIGSTATE, ConfigStateType.getClassType(), ConfigStateType.REGULAR);
		graph.addColumn(FEATUREGROUP_OBJECT, FeatureGroup.class, null);
		graph.addColumn(FEATUREGROUP_TYPE, FeatureGroupType.getClassType(), FeatureGroupType.NONE);
		graph.addColumn(CHILDREN_COLLAPSED, boolean.class, false);
		graph.addColumn(COLLAPSE_ANIMATIONSTATE, CollapseAnimationState.getClassType(), CollapseAnimationState.EXPANDED);
		graph.addColumn(ORIENTATION, int.class, -1);
		graph.addColumn(IS_EXPANDED, boolean.class, false);
		graph.addColumn(SELECTED, boolean.class, false);

		graph.addColumn(FEATURE_SHAPE, FeatureShape.class, null);
		// Looked up only after the shape column exists, and taken from the node table, so it
		// indexes node columns.
		FEATURE_SHAPE_INDEX = graph.getNodeTable().getColumnNumber(FEATURE_SHAPE);
	}

}
