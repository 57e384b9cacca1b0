package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.icons;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.vizconfig.clients.spltreeview.geom.ScalableDimension2D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Dimension2D;
import java.awt.geom.Rectangle2D;

import prefuse.visual.VisualItem;

/**
 * Base icon with a fixed, scalable size and a position rectangle that the caller assigns before
 * drawing.
 */
public class SlotIcon {

	/**
	 * The default size of the icon.
	 */
	private ScalableDimension2D dimension = new ScalableDimension2D();
	
	/**
	 * This icon's position, in which it is drawn.
	 */
	private Rectangle2D.Double positionRectangle = null;
	
	
	public SlotIcon(double width,double height){
		this.dimension.setSize(width, height);
	}
	
	public ScalableDimension2D getDimension() {
		return dimension;
	}

	/**
	 * Size multiplied by the given scale factor.
	 */
	public Dimension2D getDimension(double scale){
		return this.dimension.getScaled(scale);
	}

	/**
	 * Draw this icon.
	 * @param g2d
	 * @param item        The underlying VisualItem.
	 * @param feature     The feature of the item.
	 */
	public void draw(Graphics2D g2d,VisualItem item,Feature feature){
		// draw border
		g2d.setColor(new Color(item.getStrokeColor()));
		// Requires setPositionRectangle to have been called, otherwise this throws a
		// NullPointerException. Coordinates are truncated, e.g. x 10.7 draws at 10.
		g2d.drawRect((int)positionRectangle.getX(), (int)positionRectangle.getY(), 
				(int)positionRectangle.getWidth(), (int)positionRectangle.getHeight());
	}

	public Rectangle2D.Double getPositionRectangle() {
		return positionRectangle;
	}

	public void setPositionRectangle(Rectangle2D.Double positionRectangle) {
		this.positionRectangle = positionRectangle;
	}
	
}
