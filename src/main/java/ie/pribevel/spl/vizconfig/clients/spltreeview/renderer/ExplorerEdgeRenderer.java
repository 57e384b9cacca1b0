package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer;

import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import prefuse.Constants;
import prefuse.render.AbstractShapeRenderer;
import prefuse.visual.EdgeItem;
import prefuse.visual.VisualItem;

public class ExplorerEdgeRenderer extends AbstractShapeRenderer {
	
	private double bendSize = 10;
	private int orienation = Constants.ORIENT_LEFT_RIGHT;
	private BendDrawType bendDrawType = BendDrawType.NINETY_DEGREE_BEND;

	public static enum BendDrawType {ROUNDED_BEND, NINETY_DEGREE_BEND, FOURTYFIVE_DEGREE_BEND};
	public static enum Quadrant {TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT};

	public ExplorerEdgeRenderer() {
		// Edges are stroked only, never filled.
		setRenderType(RENDER_TYPE_DRAW);
	}

	/**
	 * Y grows downward, so TOP means a smaller y. Points sharing an x or a y fall through to
	 * TOP_LEFT; getControlPoints handles them before it asks for the quadrant.
	 */
	private Quadrant getPointAlignment(Point2D source, Point2D target) {
		if (target.getY() < source.getY() && target.getX() > source.getX()) {
			return Quadrant.TOP_RIGHT;
		} else if (target.getY() > source.getY() && target.getX() > source.getX()) {
			return Quadrant.BOTTOM_RIGHT;
		} else if (target.getY() > source.getY() && target.getX() < source.getX()) {
			return Quadrant.BOTTOM_LEFT;
		} else if (target.getY() < source.getY() && target.getX() < source.getX()) {
			return Quadrant.TOP_LEFT;
		}
		return Quadrant.TOP_LEFT;
	}
	
	/**
	 * Index 2 is the corner, index 0 lies bendSize before it on the first leg, and index 1 lies
	 * bendSize after it on the second. With ORIENT_LEFT_RIGHT, bendSize 10, source (0,100) and target
	 * (50,40), the quadrant is TOP_RIGHT, giving corner (0,40), [0]=(0,50) and [1]=(10,40). A
	 * target on the source's horizontal or vertical axis gives the target three times. Any
	 * other orientation leaves all entries null.
	 */
	private Point2D[] getControlPoints(Point2D source, Point2D target, double bendSize, int orientation) {
		Point2D[] points = new Point2D.Double[3];
		Quadrant relativePos = getPointAlignment(source, target);
		double sourceX = source.getX();
		double sourceY = source.getY();
		double targetX = target.getX();
		double targetY = target.getY();
		
		// Such a target needs no bend: all three points lie on the straight edge to it.
		if(sourceX == targetX || sourceY == targetY) {
			points[0] = points[1] = points[2] = new Point2D.Double(targetX, targetY);
			return points;
		}
		
		// ORIENT_LEFT_RIGHT and ORIENT_RIGHT_LEFT run vertically first, then horizontally.
		if(orientation == Constants.ORIENT_LEFT_RIGHT || orientation == Constants.ORIENT_RIGHT_LEFT) {
			points[2] = new Point2D.Double(sourceX, targetY);
			
			switch(relativePos) {
			case TOP_RIGHT:
				points[0] = new Point2D.Double(sourceX, targetY + bendSize);
				points[1] = new Point2D.Double(sourceX + bendSize, targetY);
				break;
			case BOTTOM_RIGHT:
				points[0] = new Point2D.Double(sourceX, targetY - bendSize);
				points[1] = new Point2D.Double(sourceX + bendSize, targetY);
				break;
			case BOTTOM_LEFT:
				points[0] = new Point2D.Double(sourceX, targetY - bendSize);
				points[1] = new Point2D.Double(sourceX - bendSize, targetY);
				break;
			case TOP_LEFT:
				points[0] = new Point2D.Double(sourceX, targetY + bendSize);
				points[1] = new Point2D.Double(sourceX - bendSize, targetY);
			}
		}
		// The top-bottom, bottom-top and centre orientations run horizontally first. These values
		// are disjoint from the branch above, so at most one branch runs.
		if(orientation == Constants.ORIENT_BOTTOM_TOP || orientation == Constants.ORIENT_TOP_BOTTOM || orientation == Constants.ORIENT_CENTER) {
			points[2] = new Point2D.Double(targetX, sourceY);			
			
			switch(relativePos) {
			case TOP_RIGHT:
				points[0] = new Point2D.Double(targetX - bendSize, sourceY);
				points[1] = new Point2D.Double(targetX, sourceY - bendSize);
				break;
			case BOTTOM_RIGHT:
				points[0] = new Point2D.Double(targetX - bendSize, sourceY);
				points[1] = new Point2D.Double(targetX, sourceY + bendSize);
				break;
			case BOTTOM_LEFT:
				points[0] = new Point2D.Double(targetX + bendSize, sourceY);
				points[1] = new Point2D.Double(targetX, sourceY + bendSize);
				break;
			case TOP_LEFT:
				points[0] = new Point2D.Double(targetX + bendSize, sourceY);
				points[1] = new Point2D.Double(targetX, sourceY - bendSize);
			}
		}
	
		return points;
	}

	private Shape getNintyDegreeBend(Point2D source, Point2D target, int orientation) {
		Path2D linePath = new Path2D.Double();
		linePath.moveTo(source.getX(), source.getY());
		// Every orientation except left-right and right-left bends horizontally first, including
		// values that getControlPoints does not handle.
		switch (orientation) {
		case Constants.ORIENT_LEFT_RIGHT:
		case Constants.ORIENT_RIGHT_LEFT:	
			linePath.lineTo(source.getX(), target.getY());
			break;

		default:
			linePath.lineTo(target.getX(), source.getY());
			break;
		}
		
		linePath.lineTo(target.getX(), target.getY());
		return linePath;
	}
	
	private Shape getFortyfiveDegree(Point2D source, Point2D target, int orientation) {
		Path2D linePath = new Path2D.Double();
		linePath.moveTo(source.getX(), source.getY());
		Point2D[] inBetweenPoints = getControlPoints(source, target, bendSize, orientation);
		linePath.lineTo(inBetweenPoints[0].getX(), inBetweenPoints[0].getY());
		linePath.lineTo(inBetweenPoints[1].getX(), inBetweenPoints[1].getY());
		linePath.lineTo(target.getX(), target.getY());
		return linePath;
	}
	
	private Shape getRoundedBend(Point2D source, Point2D target, int orientation) {
		Path2D linePath = new Path2D.Double();
		linePath.moveTo(source.getX(), source.getY());
		Point2D[] inBetweenPoints = getControlPoints(source, target, bendSize, orientation);
		linePath.lineTo(inBetweenPoints[0].getX(), inBetweenPoints[0].getY());
		// Both Bezier control points sit on the corner, so the curve hugs it.
		linePath.curveTo(inBetweenPoints[2].getX(), inBetweenPoints[2].getY(), inBetweenPoints[2].getX(), inBetweenPoints[2].getY(), inBetweenPoints[1].getX(), inBetweenPoints[1].getY());
		linePath.lineTo(target.getX(), target.getY());

		return linePath;
	}


	@Override
	protected Shape getRawShape(VisualItem item) {
		EdgeItem edge = (EdgeItem) item;
		VisualItem sourceItem = edge.getSourceItem();
		VisualItem targetItem = edge.getTargetItem();

		double startIndent = 15;
		
		int itemOrientation = sourceItem.getInt(NodeAttr.ORIENTATION);
		// -1 means the item has no own orientation and the renderer's orientation applies. The
		// ORIENTATION column must exist on the source item. The indent and the bend both follow
		// the orientation found here.
		if(itemOrientation == -1) {
			itemOrientation = orienation;
		}
		
		switch (itemOrientation) {
		case Constants.ORIENT_LEFT_RIGHT:
			// Left-right starts 20 from the left edge of the source, and right-left starts 20
			// from its right edge: a width of 100 gives an indent of 80. Other orientations
			// keep 15.
			startIndent = 20;
			break;
		case Constants.ORIENT_RIGHT_LEFT:
			startIndent = sourceItem.getBounds().getWidth() - 20;
			break;
		default:
			break;
		}
		
		// get the points at which to compute the line ends; the line goes to the center of the target item
		Point2D source = new Point2D.Double(sourceItem.getBounds().getX() + startIndent, sourceItem.getBounds().getCenterY() );
		Point2D target = new Point2D.Double(targetItem.getBounds().getCenterX(), targetItem.getBounds().getCenterY() );

		switch (bendDrawType) {
		case NINETY_DEGREE_BEND:
			return getNintyDegreeBend(source, target, itemOrientation);
			
		case FOURTYFIVE_DEGREE_BEND:
			return getFortyfiveDegree(source, target, itemOrientation);

		case ROUNDED_BEND: 
			return getRoundedBend(source, target, itemOrientation);

		default:
			return getNintyDegreeBend(source, target, itemOrientation);
		}
	}

	public double getBendSize() {
		return bendSize;
	}

	public void setBendSize(double bendSize) {
		this.bendSize = bendSize;
	}
	
	public int getOrienation() {
		return orienation;
	}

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
