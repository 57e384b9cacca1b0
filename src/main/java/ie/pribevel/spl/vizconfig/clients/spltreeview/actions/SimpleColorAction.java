package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import prefuse.action.ItemAction;
import prefuse.data.expression.Predicate;
import prefuse.visual.VisualItem;

/**
 * A simple treeview action for setting node colors.
 * 
 */
public class SimpleColorAction extends ItemAction {
	
	private String fieldName;
	/**
	 * Every processed item gets this same packed int.
	 */
	int color = 0;
	
	/**
	 * Create a new SimpleColorAction.
	 * @param group the data group to process
	 * @param filter the filter expression indicating which items to
	 * process
	 * @param field the field name to set (typically, one of 'fillColor',
	 * 'strokeColor', 'textColor', or 'edgeColor')
	 * @param color the desired color to use
	 */
	public SimpleColorAction(String group, Predicate filter, String field, int color) { 
		super(group, filter);
		fieldName = field;
		this.color = color;
	}

	/**
	 * Create a new SimpleColorAction.
	 * @param group the data group to process
	 * @param field the field name to set (typically, one of 'fillColor',
	 * 'strokeColor', 'textColor', or 'edgeColor')
	 * @param color the desired color to use
	 */
	public SimpleColorAction(String group, String field, int color) {
		super(group);
		fieldName = field;
		this.color = color;
	}
	
	/**
	 * Writes the int to the named field of each admitted item, ignoring frac. The field must
	 * accept an int.
	 */
	@Override
	public void process(VisualItem item, double frac) {
		// Set the color to use.
		item.setInt(fieldName, color);
	}

}
