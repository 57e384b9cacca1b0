/*
 * Integer codes for a collapse animation phase; getClassType reports int, the column type that
 * stores them.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

public class CollapseAnimationState
{
	public static final int EXPANDED = 100;
	public static final int EXPANDING = 200;
	public static final int COLLAPSED = 300;
	public static final int COLLAPSING = 400;

	public static Class getClassType()
	{
		return int.class;
	}
}
