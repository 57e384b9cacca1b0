package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.ConfigStateType;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.MappingUtils;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeType;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureGroupShape;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;
import ie.pribevel.spl.vizconfig.clients.spltreeview.swing.menu.ConfigSymbolPopupMenu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import prefuse.render.AbstractShapeRenderer;
import prefuse.util.ColorLib;
import prefuse.visual.NodeItem;
import prefuse.visual.VisualItem;

/**
 * Draws a feature node as a box with its label, a config symbol coloured by the feature's state at
 * its left, the mandatory (filled) or optional (empty) mark before the box, and an expander (+ when
 * the children are collapsed, - otherwise) where the node has children in the spanning tree. Group
 * nodes show their cardinality in a rounded box without config symbol. The item's x and y are the
 * top-left corner of the shape.
 */
public class FeatureRenderer extends AbstractShapeRenderer {

	/**
	 * The shape is kept in the item's FEATURE_SHAPE column and laid out anew on every call, from
	 * the item's position, label, font, feature and children.
	 */
	@Override
	protected Shape getRawShape(VisualItem item) {
		FeatureShape shape = (FeatureShape) item.get(NodeAttr.FEATURE_SHAPE);
		if (shape == null) {
			shape = isGroup(item) ? new FeatureGroupShape() : new FeatureShape();
			item.set(NodeAttr.FEATURE_SHAPE, shape);
		}
		FontMetrics fontMetrics = DEFAULT_GRAPHICS.getFontMetrics(item.getFont());
		shape.setMarkVisible(hasMark(item));
		shape.setConfigSymbolVisible(item.get(NodeAttr.FEATURE_OBJECT) != null);
		shape.setExpanderVisible(item instanceof NodeItem && ((NodeItem) item).getChildCount() > 0);
		shape.setTextDimension(new Dimension(fontMetrics.stringWidth(getLabel(item)), fontMetrics.getHeight()));
		shape.setPosition(item.getX(), item.getY());
		return shape;
	}

	/**
	 * The item's FeatureShape, laid out for its current position.
	 */
	public FeatureShape getRawFeatureShape(VisualItem item) {
		return (FeatureShape) getRawShape(item);
	}

	@Override
	public void render(Graphics2D g, VisualItem item) {
		FeatureShape shape = getRawFeatureShape(item);
		Color strokeColor = ColorLib.getColor(item.getStrokeColor());
		g.setStroke(item.getStroke());

		// mandatory or optional mark
		if (hasMark(item)) {
			boolean mandatory = item.getInt(NodeAttr.FEATURE_CONFIGSTATE) == ConfigStateType.MANDATORY;
			Rectangle2D markRect = shape.getMarkRect();
			Ellipse2D mark = new Ellipse2D.Double(markRect.getX(), markRect.getY(), markRect.getWidth(),
					markRect.getHeight());
			g.setColor(mandatory ? strokeColor : Color.WHITE);
			g.fill(mark);
			g.setColor(strokeColor);
			g.draw(mark);
		}

		// the box
		Rectangle2D boxRect = shape.getBoxRect();
		Shape box = boxRect;
		if (shape instanceof FeatureGroupShape) {
			box = new RoundRectangle2D.Double(boxRect.getX(), boxRect.getY(), boxRect.getWidth(), boxRect.getHeight(),
					boxRect.getHeight(), boxRect.getHeight());
		}
		g.setColor(ColorLib.getColor(item.getFillColor()));
		g.fill(box);
		g.setColor(strokeColor);
		g.draw(box);

		// config symbol
		if (shape.isConfigSymbolVisible()) {
			Rectangle2D configSymbolRect = shape.getConfigSymbolRect();
			g.setColor(getConfigStateColor((Feature) item.get(NodeAttr.FEATURE_OBJECT)));
			g.fill(configSymbolRect);
			g.setColor(strokeColor);
			g.draw(configSymbolRect);
		}

		// label
		Rectangle2D labelRect = shape.getLabelRect();
		g.setFont(item.getFont());
		g.setColor(ColorLib.getColor(item.getTextColor()));
		g.drawString(getLabel(item), (float) labelRect.getX(),
				(float) labelRect.getY() + DEFAULT_GRAPHICS.getFontMetrics(item.getFont()).getAscent());

		// expander: a minus, with a vertical stroke making it a plus when collapsed
		if (shape.isExpanderVisible()) {
			Rectangle2D expanderRect = shape.getExpanderRect();
			g.setColor(Color.WHITE);
			g.fill(expanderRect);
			g.setColor(strokeColor);
			g.draw(expanderRect);
			g.draw(new Line2D.Double(expanderRect.getX() + 2, expanderRect.getCenterY(), expanderRect.getMaxX() - 2,
					expanderRect.getCenterY()));
			if (item.getBoolean(NodeAttr.CHILDREN_COLLAPSED)) {
				g.draw(new Line2D.Double(expanderRect.getCenterX(), expanderRect.getY() + 2,
						expanderRect.getCenterX(), expanderRect.getMaxY() - 2));
			}
		}
	}

	/**
	 * Only subfeatures of a feature are mandatory or optional; other nodes stay REGULAR.
	 */
	private boolean hasMark(VisualItem item) {
		int configState = item.getInt(NodeAttr.FEATURE_CONFIGSTATE);
		return configState == ConfigStateType.MANDATORY || configState == ConfigStateType.OPTIONAL;
	}

	private boolean isGroup(VisualItem item) {
		return item.getInt(NodeAttr.NODETYPE) == NodeType.NODETYPE_GROUP;
	}

	/**
	 * A group node shows its cardinality, a feature node its name.
	 */
	private String getLabel(VisualItem item) {
		if (isGroup(item)) {
			return MappingUtils.getCardinalityString((FeatureGroup) item.get(NodeAttr.FEATUREGROUP_OBJECT));
		}
		return item.getString(NodeAttr.NAME);
	}

	/**
	 * Selected if the feature has a SelectedFeature, eliminated if it has an EliminatedFeature,
	 * undecided otherwise; in the colours of the config symbol popup menu.
	 */
	private Color getConfigStateColor(Feature feature) {
		if (!feature.getSelectedFeature().isEmpty()) {
			return ConfigSymbolPopupMenu.SELECTEDFEATURE_COLOR;
		}
		if (!feature.getEliminatedFeature().isEmpty()) {
			return ConfigSymbolPopupMenu.ELIMINATEDFEATURE_COLOR;
		}
		return ConfigSymbolPopupMenu.UNDECIDEDFEATURE_COLOR;
	}
}
