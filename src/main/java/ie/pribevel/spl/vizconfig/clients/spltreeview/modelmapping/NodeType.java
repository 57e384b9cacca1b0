/*
 * Integer codes telling feature nodes from group nodes in the int type column.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

public class NodeType
{
	public static final int NODETYPE_FEATURE = 100;
	public static final int NODETYPE_GROUP = 200;

	public static Class getClassType()
	{
		return int.class;
	}
}
