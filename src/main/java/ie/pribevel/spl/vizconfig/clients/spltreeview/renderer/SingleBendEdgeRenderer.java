package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import prefuse.Constants;
import prefuse.render.AbstractShapeRenderer;
import prefuse.visual.EdgeItem;
import prefuse.visual.VisualItem;

/**
 * Draws each edge from node centre to node centre with a single bend, shaped by bendDrawType and
 * orienation.
 */
public class SingleBendEdgeRenderer extends AbstractShapeRenderer {

	private double bendSize = 10.0;
	/**
	 * ORIENT_LEFT_RIGHT or ORIENT_RIGHT_LEFT runs vertical then horizontal. getControlPoints fills
	 * points only for the five prefuse orientations, so the forty-five and rounded styles need one
	 * of them or the points stay null.
	 */
	private int orienation = Constants.ORIENT_LEFT_RIGHT;

	public enum BendDrawType {
		ROUNDED_BEND, NINETY_DEGREE_BEND, FOURTYFIVE_DEGREE_BEND
	};

	public enum Quadrant {
		TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
	}

	private BendDrawType bendDrawType = BendDrawType.NINETY_DEGREE_BEND;

	public SingleBendEdgeRenderer() {
		// Draw-only render type: edges are stroked, never filled.
		setRenderType(RENDER_TYPE_DRAW);
	}

	/**
	 * Finds the position of target node relative to the source node.
	 * 
	 * @param s
	 *            the source node
	 * @param t
	 *            the target node
	 * @return the position of the target node is returned.
	 */
	private Quadrant getPointAlignment(Point2D s, Point2D t) {

		// for the sake of simplicity we assume only 4 options: getControlPoints
		// handles the points on the same horizontal or vertical axis as the source.
		if ((t.getY() < s.getY()) && (t.getX() > s.getX()))
			return Quadrant.TOP_RIGHT;
		else if ((t.getY() > s.getY()) && (t.getX() > s.getX()))
			return Quadrant.BOTTOM_RIGHT;
		else if ((t.getY() > s.getY()) && (t.getX() < s.getX()))
			return Quadrant.BOTTOM_LEFT;
		else if ((t.getY() < s.getY()) && (t.getX() < s.getX()))
			return Quadrant.TOP_LEFT;
		// default value returned if none of the above has happened
		else
			return Quadrant.TOP_LEFT;
	}

	/**
	 * Gives in-between points between the source and target nodes.
	 * 
	 * @param s
	 *            the source node
	 * @param t
	 *            the target node
	 * @param bendSize
	 *            the size by which the angled part of the edge bends (not used
	 *            in ninety-degree bends)
	 * @return an array of control points (of 3 points) is returned.
	 */
	private Point2D[] getControlPoints(Point2D s, Point2D t, double bendSize) {

		// [0] and [1] are the two ends of the trimmed corner, [2] is the corner where the two
		// straight legs would meet.
		Point2D[] points = new Point2D.Double[3];

		Quadrant relativePos = getPointAlignment(s, t);

		double sx = s.getX();
		double sy = s.getY();
		double tx = t.getX();
		double ty = t.getY();

		// A target on the source's horizontal or vertical axis needs no bend: all
		// three points lie on the straight edge to it.
		if ((sx == tx) || (sy == ty)) {
			points[0] = points[1] = points[2] = new Point2D.Double(tx, ty);
			return points;
		}

		/*
		 * we carry on by following the same logic of drawing, if the target
		 * point is in a specific quadrant (from the source point) then we
		 * perform a specific calculation to get the forty-five degree points of
		 * the bend.
		 */

		/**
		 * If the orientation is left-right or right-left then we calculate the
		 * forty-five degree points of the bend as follows:
		 */
		if ((orienation == Constants.ORIENT_LEFT_RIGHT) || (orienation == Constants.ORIENT_RIGHT_LEFT)) {
			// we set the third point of our calculated points, note that we are
			// having the third point having s.getX() and t.getY().
			points[2] = new Point2D.Double(sx, ty);

			// Example: s=(0,0), t=(50,-40), bendSize 10 gives corner (0,-40), [0]=(0,-30),
			// [1]=(10,-40): up from the source, cut the corner, then right.
			switch (relativePos) {
			case TOP_RIGHT:
				points[0] = new Point2D.Double(sx, ty + bendSize);
				points[1] = new Point2D.Double(sx + bendSize, ty);
				break;
			case BOTTOM_RIGHT:
				points[0] = new Point2D.Double(sx, ty - bendSize);
				points[1] = new Point2D.Double(sx + bendSize, ty);
				break;
			case BOTTOM_LEFT:
				points[0] = new Point2D.Double(sx, ty - bendSize);
				points[1] = new Point2D.Double(sx - bendSize, ty);
				break;
			case TOP_LEFT:
				points[0] = new Point2D.Double(sx, ty + bendSize);
				points[1] = new Point2D.Double(sx - bendSize, ty);
				break;
			}
		}

		/**
		 * If the orientation is top-bottom, bottom-top or centre then we calculate
		 * the forty-five degree points of the bend as follows:
		 */
		if ((orienation == Constants.ORIENT_BOTTOM_TOP) || (orienation == Constants.ORIENT_TOP_BOTTOM) || (orienation == Constants.ORIENT_CENTER)) {
			// we set the third point of our calculated points, note that we are
			// having the third point having s.getY() and t.getX().
			points[2] = new Point2D.Double(tx, sy);

			// Example: s=(0,0), t=(50,-40), bendSize 10 gives corner (50,0), [0]=(40,0),
			// [1]=(50,-10): right first, then up.
			switch (relativePos) {
			case TOP_RIGHT:
				points[0] = new Point2D.Double(tx - bendSize, sy);
				points[1] = new Point2D.Double(tx, sy - bendSize);
				break;
			case BOTTOM_RIGHT:
				points[0] = new Point2D.Double(tx - bendSize, sy);
				points[1] = new Point2D.Double(tx, sy + bendSize);
				break;
			case BOTTOM_LEFT:
				points[0] = new Point2D.Double(tx + bendSize, sy);
				points[1] = new Point2D.Double(tx, sy + bendSize);
				break;
			case TOP_LEFT:
				points[0] = new Point2D.Double(tx + bendSize, sy);
				points[1] = new Point2D.Double(tx, sy - bendSize);
				break;
			}
		}
		return points;
	}

	/**
	 * Gives an edge with a ninety degree bend
	 * 
	 * @param source
	 *            the source node
	 * @param target
	 *            the target node
	 * @return the shape of the edge drawn is returned.
	 */
	private Shape getNintyDegreeBend(Point2D source, Point2D target) {

		/**
		 * A Path2D represents a geometric path constructed from straight lines,
		 * and quadratic or cubic (Bezier) curves. If the floating point
		 * precision is not important (e.g. if you are drawing in pixel
		 * coordinate space anyway, or float is just fine) then use Path2D.Float
		 * instead, the behaviour is exactly the same !
		 */
		Path2D linePath = new Path2D.Double();

		// we start drawing the path from the x and y of the source.
		linePath.moveTo(source.getX(), source.getY());

		// here is the orientation of the edge
		switch (orienation) {
		// orientation left-right or right-left
		case Constants.ORIENT_LEFT_RIGHT:
		case Constants.ORIENT_RIGHT_LEFT:
			// Keeps the source x until the target's height is reached.
			linePath.lineTo(source.getX(), target.getY());
			break;
		// any other orientation
		default:
			// Every value other than 0 and 1 goes horizontal first, including values the control
			// point code does not handle.
			linePath.lineTo(target.getX(), source.getY());
			break;

		}
		// finally line to the target .
		linePath.lineTo(target.getX(), target.getY());

		return linePath;
	}

	/**
	 * Gives an edge with a forty-five degree bend
	 * 
	 * @param source
	 *            the source node
	 * @param target
	 *            the target node
	 * @return the shape of the edge drawn is returned.
	 */
	private Shape getFortyfiveDegree(Point2D source, Point2D target) {

		// The corner [2] is skipped; the line from [0] to [1] replaces it and is at forty-five
		// degrees only because both offsets equal bendSize.
		Path2D linePath = new Path2D.Double();
		// move the pointer to source
		linePath.moveTo(source.getX(), source.getY());
		// get the intermediate points between source and target
		Point2D[] inBetweenPoints = getControlPoints(source, target, bendSize);

		// we draw a line to the first point in the array of intermediate points
		linePath.lineTo(inBetweenPoints[0].getX(), inBetweenPoints[0].getY());
		// we draw a line to the second point in the array of intermediate
		// points
		linePath.lineTo(inBetweenPoints[1].getX(), inBetweenPoints[1].getY());
		// finally we draw to the target.
		linePath.lineTo(target.getX(), target.getY());

		return linePath;
	}

	/**
	 * Gives an edge with a rounded bend
	 * 
	 * @param source
	 *            the source node
	 * @param target
	 *            the target node
	 * @return the shape of the edge drawn is returned.
	 */
	private Shape getRoundedBend(Point2D source, Point2D target) {
		// Both cubic control points sit on the corner, so the curve from [0] to [1] is pulled
		// toward it.
		Path2D linePath = new Path2D.Double();
		// move the pointer to source
		linePath.moveTo(source.getX(), source.getY());
		// get the intermediate points between source and target
		Point2D[] inBetweenPoints = getControlPoints(source, target, bendSize);

		// we draw a line to the first point in the array of intermediate points
		linePath.lineTo(inBetweenPoints[0].getX(), inBetweenPoints[0].getY());
		// we draw a curve (by also using the third point in the array of
		// intermediate points . We set the intermediate point as a control
		// point.
		linePath.curveTo(inBetweenPoints[2].getX(), inBetweenPoints[2].getY(),
				inBetweenPoints[2].getX(), inBetweenPoints[2].getY(),
				inBetweenPoints[1].getX(), inBetweenPoints[1].getY());
		// finally we draw to the target.
		linePath.lineTo(target.getX(), target.getY());

		return linePath;
	}

	@Override
	protected Shape getRawShape(VisualItem item) {
		// The cast requires an EdgeItem; any other VisualItem throws ClassCastException.
		EdgeItem edgeItem = (prefuse.visual.EdgeItem) item;
		VisualItem source = edgeItem.getSourceItem();
		VisualItem target = edgeItem.getTargetItem();
		Point2D sourcePoint = new Point2D.Double(source.getBounds()
				.getCenterX(), source.getBounds().getCenterY());
		Point2D targetPoint = new Point2D.Double(target.getBounds()
				.getCenterX(), target.getBounds().getCenterY());

		// Depending on which bend to draw, we get the shape of the edge to be
		// drawn.
		switch (bendDrawType) {
		case NINETY_DEGREE_BEND:
			return getNintyDegreeBend(sourcePoint, targetPoint);
		case FOURTYFIVE_DEGREE_BEND:
			return getFortyfiveDegree(sourcePoint, targetPoint);
		case ROUNDED_BEND:
			return getRoundedBend(sourcePoint, targetPoint);
		// No current constant reaches this; a null bendDrawType throws NullPointerException at the
		// switch.
		default:
			return getNintyDegreeBend(sourcePoint, targetPoint);
		}
	}

	public double getBendSize() {
		return bendSize;
	}

	/**
	 * Used as both offsets of the forty-five and rounded bends; the ninety-degree bend ignores it.
	 */
	public void setBendSize(double bendSize) {
		this.bendSize = bendSize;
	}

	public int getOrienation() {
		return orienation;
	}

	/**
	 * No range check here; the value is read on every getRawShape call.
	 */
	public void setOrienation(int orienation) {
		this.orienation = orienation;
	}

	public BendDrawType getBendDrawType() {
		return bendDrawType;
	}

	public void setBendDrawType(BendDrawType bendDrawType) {
		this.bendDrawType = bendDrawType;
	}

}
