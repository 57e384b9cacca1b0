/*
 * Integer codes for a feature's configuration state, held in an int column per getClassType.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

public class ConfigStateType
{
	public static final int REGULAR = 100;
	public static final int MANDATORY = 200;
	public static final int OPTIONAL = 300;

	public static Class getClassType()
	{
		return int.class;
	}

}
