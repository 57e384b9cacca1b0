/*
 * Draws a debug text label for a node's collapse state, built from the item's
 * COLLAPSE_ANIMATIONSTATE and CHILDREN_COLLAPSED fields, at the icon's position rectangle. Font
 * metrics are computed once per class and shared by every instance. Unlike the base draw, it draws
 * no border.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.icons;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.CollapseAnimationState;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;

import prefuse.render.Renderer;
import prefuse.visual.VisualItem;

/**
 * This icon shows the collapse state of a feature.
 *
 */
public class CollapseIcon extends SlotIcon {
	
	Font iconFont = new Font("Arial Narrow", Font.PLAIN, 10);
	private static FontMetrics fontMetrics=null;
	private static LineMetrics lineMetrics=null;
	static{
		// Runs once at class load, so Renderer.DEFAULT_GRAPHICS must be usable by then.
		fontMetrics = Renderer.DEFAULT_GRAPHICS.getFontMetrics(new Font("Courier New",Font.BOLD,8));
		lineMetrics = fontMetrics.getLineMetrics("MC", Renderer.DEFAULT_GRAPHICS);
	}
	
	public CollapseIcon(double width, double height) {
		super(width, height);
	}
	
	public CollapseIcon(){
		// Default size is 60 wide and 14 high.
		super(60.0,14.0);
	}
	
	
	@Override
	public void draw(Graphics2D g2d, VisualItem item, Feature feature) {
		if (item==null){
			return;
		}
		String label="";
		
		// draw animation state information
		int animationState = item.getInt(NodeAttr.COLLAPSE_ANIMATIONSTATE);
		// An unknown state adds no prefix, so the label starts with "|CC". For EXPANDED with
		// children collapsed, the label is "AEx|CCtrue".
		switch (animationState){
		case CollapseAnimationState.EXPANDED:
			label+="AEx";
			break;
		case CollapseAnimationState.EXPANDING:
			label+="AEx***";
			break;
		case CollapseAnimationState.COLLAPSED:
			label+="ACol";
			break;
		case CollapseAnimationState.COLLAPSING:
			label+="ACol***";
			break;
		default:;
		}

		
		// children collapsed?
		label+="|CC"+item.getBoolean(NodeAttr.CHILDREN_COLLAPSED);
		
		
		// The rectangle is null until setPositionRectangle is called, so the caller must set it
		// before drawing.
		Rectangle2D rect = getPositionRectangle();
		
		g2d.setFont(iconFont);
		
		// The baseline sits half an ascent below the rectangle's centre, which centres the text
		// vertically. For example, with centerY 20 and ascent 8, the baseline is at y 24.
		int yPos = (int) (rect.getCenterY()+(lineMetrics.getAscent() / 2F));
		int xPos = (int) (rect.getX());
		
		// draw icon text 
		g2d.drawString(label, xPos, yPos);
	}
}
