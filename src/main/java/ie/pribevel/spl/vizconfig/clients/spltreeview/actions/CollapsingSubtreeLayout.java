package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.CollapseAnimationState;
import ie.pribevel.spl.vizconfig.clients.spltreeview.modelmapping.NodeAttr;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import prefuse.Constants;
import prefuse.action.layout.Layout;
import prefuse.visual.NodeItem;
import prefuse.visual.VisualItem;

/**
 * This layout action animates the movement of nodes that have been expanded
 * or collapsed, moving them between the location of an ancestor node and
 * their own layout location. The animation step of each node is read from and
 * written to its integer field "COLLAPSE_ANIMATIONSTATE".
 */
public class CollapsingSubtreeLayout extends Layout {

  // orientation codes
  private int m_orientation;
  /**
   * getPoint returns this one shared instance. Callers must read its coordinates before the next
   * call.
   */
  private Point2D m_point = new Point2D.Double();

  /**
   * Create a new CollapsingSubtreeLayout. Uses the centered orientation.
   * 
   * @param group
   *          the data group to layout.
   */
  public CollapsingSubtreeLayout(String group) {
    this(group, Constants.ORIENT_CENTER);
  }

  /**
   * Create a new CollapsingSubtreeLayout.
   * 
   * @param group
   *          the data group to layout.
   * @param orientation
   *          the orientation of the layout. One of
   *          {@link prefuse.Constants#ORIENT_LEFT_RIGHT},
   *          {@link prefuse.Constants#ORIENT_RIGHT_LEFT},
   *          {@link prefuse.Constants#ORIENT_TOP_BOTTOM},
   *          {@link prefuse.Constants#ORIENT_BOTTOM_TOP}, or
   *          {@link prefuse.Constants#ORIENT_CENTER}.
   */
  public CollapsingSubtreeLayout(String group, int orientation) {
      super(group);
      m_orientation = orientation;
  }
  
  /**
   * Set the orientation of the layout.
   * 
   * @param orientation
   *          the orientation to use. One of
   *          {@link prefuse.Constants#ORIENT_LEFT_RIGHT},
   *          {@link prefuse.Constants#ORIENT_RIGHT_LEFT},
   *          {@link prefuse.Constants#ORIENT_TOP_BOTTOM},
   *          {@link prefuse.Constants#ORIENT_BOTTOM_TOP}, or
   *          {@link prefuse.Constants#ORIENT_CENTER}.
   */
  public void setOrientation(int orientation) {
      // The constructor stores its orientation without this range check.
      if ( orientation >= Constants.ORIENT_LEFT_RIGHT && 
           orientation <= Constants.ORIENT_CENTER )
          m_orientation = orientation;
      else
          throw new IllegalArgumentException(
              "Unrecognized orientation value: "+orientation);
  }
  
  /**
   * Returns the orientation of the layout.
   * @return the orientation for this layout. One of
   *  {@link prefuse.Constants#ORIENT_LEFT_RIGHT},
   *  {@link prefuse.Constants#ORIENT_RIGHT_LEFT},
   *  {@link prefuse.Constants#ORIENT_TOP_BOTTOM},
   *  {@link prefuse.Constants#ORIENT_BOTTOM_TOP},
   *  {@link prefuse.Constants#ORIENT_CENTER}.
   */
  public int getOrientation() {
      return m_orientation;
  }
  
  /**
   * @see prefuse.action.Action#run(double)
   */
  public void run(double frac) {
      // Only NodeItems in state EXPANDING or COLLAPSING change. Each one moves to state EXPANDED or
      // COLLAPSED, so it is handled once even though run is called on every step.
      Iterator<?> items = m_vis.items(m_group);
      
      while (items.hasNext()) {
        VisualItem item = (VisualItem) items.next();
        
        if (item instanceof NodeItem) {
          int collapseState = item.getInt(NodeAttr.COLLAPSE_ANIMATIONSTATE);
          NodeItem n;
          Point2D p;

          switch (collapseState) {
            // Expanding node: it starts at its ancestor's start point and keeps the end location
            // the layout gave it.
            case CollapseAnimationState.EXPANDING:
              // start the node at its ancestor's start location
              n = (NodeItem) item;
              p = getPoint(n, true);
              n.setStartX(p.getX()); 
              n.setStartY(p.getY());
              // State EXPANDED makes this node an anchor for its descendants in getPoint. A parent must
              // be visited before its children for them to start from it.
              item.setInt(NodeAttr.COLLAPSE_ANIMATIONSTATE, CollapseAnimationState.EXPANDED);
              break;
            
            // Collapsing node: it starts at its current end point and ends at its ancestor's end
            // point.
            case CollapseAnimationState.COLLAPSING:
              // move the node from its end location to its ancestor's end location
              n = (NodeItem) item;
              p = getPoint(n, false);
              n.setStartX(n.getEndX()); 
              n.setStartY(n.getEndY());
              n.setEndX(p.getX()); 
              n.setEndY(p.getY());
              item.setInt(NodeAttr.COLLAPSE_ANIMATIONSTATE, CollapseAnimationState.COLLAPSED);
              break;
          }
      }
    }
  }

  /**
   * Walks up to the nearest ancestor in state EXPANDED. If there is none, the node's own current x and
   * y are used.
   */
  private Point2D getPoint(NodeItem node, boolean isExpanding) {
    NodeItem parent = (NodeItem) node.getParent();

    if (isExpanding) {
      while (parent != null
          && (parent
              .getInt(NodeAttr.COLLAPSE_ANIMATIONSTATE) != CollapseAnimationState.EXPANDED)) {
        parent = (NodeItem) parent.getParent();
      }
    }
    else {
      while (parent != null
          && (parent
              .getInt(NodeAttr.COLLAPSE_ANIMATIONSTATE) != CollapseAnimationState.EXPANDED)) {
        parent = (NodeItem) parent.getParent();
      }
    }

    if (parent == null) {
      m_point.setLocation(node.getX(), node.getY());
      return m_point;
    }

    // Expansion starts from the ancestor's start position; collapse heads to its end position.
    double x = isExpanding ? parent.getStartX() : parent.getEndX();
    double y = isExpanding ? parent.getStartY() : parent.getEndY();

    Rectangle2D b = parent.getBounds();

    // The point is offset by the ancestor's bounds. With ORIENT_LEFT_RIGHT, an ancestor at x = 50
    // with width 40 gives x = 90. Any other orientation value leaves m_point as it was.
    switch (m_orientation) {
      case Constants.ORIENT_LEFT_RIGHT:
        m_point.setLocation(x + b.getWidth(), y);
        break;
      case Constants.ORIENT_RIGHT_LEFT:
        m_point.setLocation(x - b.getWidth(), y);
        break;
      case Constants.ORIENT_TOP_BOTTOM:
        m_point.setLocation(x, y + b.getHeight());
        break;
      case Constants.ORIENT_BOTTOM_TOP:
        m_point.setLocation(x, y - b.getHeight());
        break;
      case Constants.ORIENT_CENTER:
        m_point.setLocation(x, y);
        break;
      }

    return m_point;
  }
}
