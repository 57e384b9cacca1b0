package ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape;

import java.awt.Rectangle;
import java.awt.geom.Path2D;

/**
 * Holds edge attributes; as a Rectangle it also carries bounds, which nothing in this class uses.
 */
public class SemiCircleEdgeShape extends Rectangle {

	/**
	 * Alignment lets us know where the half circle is located. (i.e. is it on
	 * the left, right, top or bottom).
	 */
	private Alignment alignment;

	public enum Alignment {
		LEFT, RIGHT, UP, DOWN
	};

	private Direction direction;

	public enum Direction {
		SOURCE, TARGET
	};

	/**
	 * Indicates whether the edge is directed or not.
	 */
	private boolean directed = false;

	public SemiCircleEdgeShape() {
		super();
	}

	public SemiCircleEdgeShape(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	/**
	 * Null until setEdgePath is called; like alignment and direction, it is stored and returned as
	 * given.
	 */
	private Path2D edgePath;

	public Alignment getAlignment() {
		return alignment;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

	public boolean isDirected() {
		return directed;
	}

	public void setDirected(boolean directed) {
		this.directed = directed;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}

	public Path2D getEdgePath() {
		return edgePath;
	}

	public void setEdgePath(Path2D edgePath) {
		this.edgePath = edgePath;
	}

}
