package ie.pribevel.spl.vizconfig.clients.spltreeview.controls.featureshape;

import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;

import java.awt.event.MouseEvent;

import prefuse.visual.VisualItem;

/**
 * Interface for handling mouse clicks on an area of a feature shape.
 * For an example, please have a look at {@link FeatureShapeMouseListener}.
 *
 */
public interface FeatureShapeMouseHandler {
    /**
     * Receives the click, the item hit and the shape whose evaluateClick chose the clicked area.
     */
    public abstract void handleClick(MouseEvent e, VisualItem item,
            FeatureShape shape);
}
