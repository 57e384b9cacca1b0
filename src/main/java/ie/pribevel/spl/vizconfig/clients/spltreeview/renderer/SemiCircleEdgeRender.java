package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer;

import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.SemiCircleEdgeShape;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import prefuse.action.layout.Layout;
import prefuse.render.AbstractShapeRenderer;
import prefuse.visual.EdgeItem;
import prefuse.visual.VisualItem;

/**
 * Draws an edge as a loop to the right of both nodes: a horizontal line from the upper node, a
 * half-circle bulge, then a horizontal line back to the lower node.
 */
public class SemiCircleEdgeRender extends AbstractShapeRenderer {

	private Layout layout = null;

	public SemiCircleEdgeRender(Layout layout) {
		this.layout = layout;
	}

	@Override
	protected Shape getRawShape(VisualItem item) {

		/**
		 * we redefine the getRawShape method to specify what the shape of the
		 * edge should be we need to use methods of EdgeItem in the prefuse
		 * library to get the source and target nodes.
		 */

		SemiCircleEdgeShape semiCirclePathShape = new SemiCircleEdgeShape();

		// The cast requires an EdgeItem; any other VisualItem throws ClassCastException.
		EdgeItem edgeItem = (prefuse.visual.EdgeItem) item;
		VisualItem source = edgeItem.getSourceItem();
		VisualItem target = edgeItem.getTargetItem();

		// Endpoints are the centres of the node bounds, so the path starts and ends inside the
		// node shapes.
		Point2D sourcePoint = new Point2D.Double(source.getBounds()
				.getCenterX(), source.getBounds().getCenterY());
		Point2D targetPoint = new Point2D.Double(target.getBounds()
				.getCenterX(), target.getBounds().getCenterY());

		// figure out which point is higher.
		Point2D upperPoint = null;
		Point2D lowerPoint = null;

		// Screen y grows downward, so the smaller y is the upper point; on equal y the target
		// counts as upper.
		if (sourcePoint.getY() < targetPoint.getY()) {
			upperPoint = sourcePoint;
			lowerPoint = targetPoint;
		} else {
			upperPoint = targetPoint;
			lowerPoint = sourcePoint;
		}

		// x position where the semicircle starts
		double xStart;
		// The loop always starts 100 right of the rightmost centre, e.g. x values 20 and 50 give
		// 150.
		if (layout == null) {
			xStart = Math.max(sourcePoint.getX(), targetPoint.getX()) + 100.0;
		} else {
			xStart = Math.max(sourcePoint.getX(), targetPoint.getX()) + 100.0;
		}

		double xDistance = Math.abs(sourcePoint.getX() - targetPoint.getX());
		double yDistance = Math.abs(sourcePoint.getY() - targetPoint.getY());

		// Half the vertical gap, e.g. y 10 and 90 give radius 40 and the bulge peaks at x = xStart
		// + 40, y = 50. Equal y gives radius 0 and the curves collapse to a point.
		double radius = yDistance / 2.0;

		/**
		 * Path2D.Double stores the path coordinates in double precision.
		 */
		Path2D semiCircleEdgePath = new Path2D.Double();

		/**
		 * Start drawing from the highest point and move to the right.
		 */
		semiCircleEdgePath.moveTo(upperPoint.getX(), upperPoint.getY());
		// line to
		semiCircleEdgePath.lineTo(xStart, upperPoint.getY());
		// make a curve
		semiCircleEdgePath.curveTo(xStart + (radius / 2), upperPoint.getY(),
				xStart + radius, upperPoint.getY() + (radius / 2), xStart
						+ radius, upperPoint.getY() + radius);
		// Mirrors the first curve; the two cubic quarter-arcs meet at upper y + radius and
		// together approximate the half circle.
		semiCircleEdgePath.curveTo(xStart + radius, lowerPoint.getY()
				- (radius / 2), xStart + (radius / 2), lowerPoint.getY(),
				xStart, lowerPoint.getY());
		// line to
		semiCircleEdgePath.lineTo(lowerPoint.getX(), lowerPoint.getY());

		return semiCircleEdgePath;

	}

	public Layout getLayout() {
		return layout;
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	/**
	 * Only the stroke colour is applied; the path is outlined and never filled.
	 */
	@Override
	protected void drawShape(Graphics2D g, VisualItem item, Shape shape) {
		/**
		 * The drawShape method draws the specified shape. It reads the colours
		 * of the item with getFillColor, getStrokeColor and getTextColor.
		 */

		// the fill color that we set for this item
		java.awt.Color fillColor = new java.awt.Color(item.getFillColor());
		// the stroke (border) color
		java.awt.Color strokeColor = new java.awt.Color(
				item.getStrokeColor());
		// the text color
		java.awt.Color textColor = new java.awt.Color(item.getTextColor());

		// set the color to the stroke color
		g.setColor(strokeColor);

		// draw the shape.
		g.draw(shape);

	}
}
