package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import prefuse.Display;

/**
 * The geometry of a feature node, in graph coordinates. The rectangle itself is the outline of the
 * whole node; from left to right it holds the mandatory/optional mark, then the box with the config
 * symbol, the label and the expander. The parts are recomputed by setPosition.
 */
public class FeatureShape extends Rectangle2D.Double
{
	/**
	 * The part of the shape a click hits. NONE is a click outside the box, the mark included.
	 */
	public static enum Area
	{
		LABEL, EXPANDER, CONFIGSYMBOL, NONE
	}

	private static final double PADDING = 3;
	private static final double GAP = 4;
	private static final double MARK_SIZE = 8;
	private static final double EXPANDER_SIZE = 9;
	private static final int CONFIG_BOX_WIDTH = 12;

	private Dimension textDimension = new Dimension();
	private boolean markVisible = false;
	private boolean configSymbolVisible = true;
	private boolean expanderVisible = false;

	private Rectangle2D.Double markRect = new Rectangle2D.Double();
	private Rectangle2D.Double boxRect = new Rectangle2D.Double();
	private Rectangle2D.Double configSymbolRect = new Rectangle2D.Double();
	private Rectangle2D.Double labelRect = new Rectangle2D.Double();
	private Rectangle2D.Double expanderRect = new Rectangle2D.Double();

	/**
	 * The size of the label text. Takes effect on the next setPosition.
	 */
	public void setTextDimension(Dimension textDimension)
	{
		this.textDimension = textDimension;
	}

	/**
	 * Side of the square config symbol.
	 */
	public int getConfigBoxWidth()
	{
		return CONFIG_BOX_WIDTH;
	}

	/**
	 * Without the mandatory/optional mark (root, group nodes and group children), the box starts
	 * at the left of the shape.
	 */
	public void setMarkVisible(boolean markVisible)
	{
		this.markVisible = markVisible;
	}

	/**
	 * Without a config symbol (group nodes), the label starts at the left of the box.
	 */
	public void setConfigSymbolVisible(boolean configSymbolVisible)
	{
		this.configSymbolVisible = configSymbolVisible;
	}

	public boolean isConfigSymbolVisible()
	{
		return configSymbolVisible;
	}

	/**
	 * Without an expander (leaves), the box ends after the label.
	 */
	public void setExpanderVisible(boolean expanderVisible)
	{
		this.expanderVisible = expanderVisible;
	}

	public boolean isExpanderVisible()
	{
		return expanderVisible;
	}

	/**
	 * Places the shape with its top-left corner at (x, y) and lays out its parts.
	 */
	public void setPosition(double x, double y)
	{
		double height = Math.max(textDimension.height, CONFIG_BOX_WIDTH) + 2 * PADDING;
		double centerY = y + height / 2;

		double boxX = x;
		if (markVisible)
		{
			markRect.setRect(x, centerY - MARK_SIZE / 2, MARK_SIZE, MARK_SIZE);
			boxX += MARK_SIZE + 2;
		}
		else
		{
			markRect.setRect(x, centerY, 0, 0);
		}
		double currentX = boxX + PADDING;

		if (configSymbolVisible)
		{
			configSymbolRect.setRect(currentX, centerY - CONFIG_BOX_WIDTH / 2.0, CONFIG_BOX_WIDTH, CONFIG_BOX_WIDTH);
			currentX += CONFIG_BOX_WIDTH + GAP;
		}
		else
		{
			configSymbolRect.setRect(currentX, centerY, 0, 0);
		}

		labelRect.setRect(currentX, centerY - textDimension.height / 2.0, textDimension.width, textDimension.height);
		currentX += textDimension.width;

		if (expanderVisible)
		{
			currentX += GAP;
			expanderRect.setRect(currentX, centerY - EXPANDER_SIZE / 2, EXPANDER_SIZE, EXPANDER_SIZE);
			currentX += EXPANDER_SIZE;
		}
		else
		{
			expanderRect.setRect(currentX, centerY, 0, 0);
		}
		currentX += PADDING;

		boxRect.setRect(boxX, y, currentX - boxX, height);
		setRect(x, y, currentX - x, height);
	}

	/**
	 * Tells which area of this shape a click on the given display hits. The click is turned into
	 * graph coordinates through the display's inverse transform, so pan and zoom are accounted for.
	 */
	public Area evaluateClick(MouseEvent e, Display display)
	{
		Point2D point = display.getInverseTransform().transform(e.getPoint(), null);
		if (expanderVisible && expanderRect.contains(point))
		{
			return Area.EXPANDER;
		}
		if (configSymbolVisible && configSymbolRect.contains(point))
		{
			return Area.CONFIGSYMBOL;
		}
		if (boxRect.contains(point))
		{
			return Area.LABEL;
		}
		return Area.NONE;
	}

	public Rectangle2D getMarkRect()
	{
		return markRect;
	}

	public Rectangle2D getBoxRect()
	{
		return boxRect;
	}

	/**
	 * The config symbol, in graph coordinates.
	 */
	public Rectangle2D getConfigSymbolRect()
	{
		return configSymbolRect;
	}

	public Rectangle2D getLabelRect()
	{
		return labelRect;
	}

	public Rectangle2D getExpanderRect()
	{
		return expanderRect;
	}
}
