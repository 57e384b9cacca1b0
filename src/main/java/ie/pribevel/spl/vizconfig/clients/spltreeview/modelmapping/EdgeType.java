/*
 * Integer codes for edge kinds; EDGETYPE_NONE is the default in the edge type column, and
 * getClassType reports int as that column's type.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

public class EdgeType
{
	public static final int EDGETYPE_NONE = 0;
	public static final int EDGETYPE_SUBFEATURE = 1;
	public static final int EDGETYPE_SUBFEATUREGROUP = 10;
	public static final int EDGETYPE_MUTEX = 2;
	public static final int EDGETYPE_REQUIRES = 3;
	public static final int EDGETYPE_TRACE = 4;
	
	public static Class getClassType()
	{
		return int.class;
	}
	
}
