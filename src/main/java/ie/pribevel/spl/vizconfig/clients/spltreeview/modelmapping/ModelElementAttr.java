/*
 * Names the column holding a feature model primitive for a graph tuple and registers it without a
 * default.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import prefuse.data.Graph;

public class ModelElementAttr
{
	public static final String PRIMITIVE = "PRIMITIVE";
	
	public static void initializeGraph(Graph g)
	{
		g.addColumn(PRIMITIVE,FeatureModelPrimitive.class);
	}
	
}
