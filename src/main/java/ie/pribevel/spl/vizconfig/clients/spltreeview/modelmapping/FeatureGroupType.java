/*
 * Integer codes for feature group kinds, chosen by MappingUtils.determineFeatureGroupType;
 * getClassType gives the int column type.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping;

public class FeatureGroupType
{
	public static final int NONE = 100;
	public static final int OR_GROUP = 200;
	public static final int AND_GROUP = 300;
	public static final int ALT_GROUP = 400;

	public static Class getClassType()
	{
		return int.class;
	}

}
