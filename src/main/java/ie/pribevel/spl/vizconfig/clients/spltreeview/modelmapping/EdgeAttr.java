/*
 * Names the edge attribute columns and registers them on a prefuse graph with their types and
 * defaults, so edges read these values until a caller sets them.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

import prefuse.data.Graph;

public class EdgeAttr
{
	public static final String NAME = "edge_name"; //String
	public static final String EDGETYPE = "EDGETYPE"; // Integer


	public static final String COLLAPSED = "COLLAPSED"; // Boolean
	public static final String START_COLLAPSED = "START_COLLAPSED"; // Boolean
	public static final String END_COLLAPSED = "END_COLLAPSED"; // Boolean

	public static final String EDGECOST = "edge_edgecost";
	
	public static void initializeGraph(Graph graph)
	{
		graph.addColumn(NAME, String.class,"untitled edge");
		graph.addColumn(EDGETYPE, EdgeType.getClassType(),EdgeType.EDGETYPE_NONE);
		graph.addColumn(COLLAPSED, boolean.class,false);
		graph.addColumn(START_COLLAPSED, boolean.class,false);
		graph.addColumn(END_COLLAPSED, boolean.class,false);
		// Every edge starts with a cost of 2 unless a caller overwrites it.
		graph.addColumn(EDGECOST, int.class,2);
	
	}
	
}
