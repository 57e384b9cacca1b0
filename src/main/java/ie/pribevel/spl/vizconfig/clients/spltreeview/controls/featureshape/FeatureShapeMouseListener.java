/*
 * Routes a click on a tree item to one of three pluggable handlers, chosen by which part of the
 * item's feature shape was hit. itemClicked gets the item's FeatureRenderer, asks it for that
 * item's shape, then has the shape classify the click against the display given to the
 * constructor. The handler set for that area receives the event, the item and the shape. A click
 * does nothing when the item is drawn by another renderer, has no shape yet, or hits an area whose
 * handler is null.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.controls.featureshape;

import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.FeatureRenderer;
import ie.pribevel.spl.vizconfig.clients.spltreeview.renderer.shape.FeatureShape;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import prefuse.Display;
import prefuse.controls.ControlAdapter;
import prefuse.visual.VisualItem;
import prefuse.visual.tuple.TableNodeItem;

/**
 * A {@link ControlAdapter} for clicks upon a feature shape. The clicked area
 * of the {@link FeatureShape} decides which handler is called.
 */
public class FeatureShapeMouseListener extends ControlAdapter {
    /**
     * Handlers are read on every click, so one set through a setter applies from the next click
     * on, and a null handler switches that area off.
     */
    FeatureShapeMouseHandler expanderMouseAction = null;

    FeatureShapeMouseHandler configSymbolMouseAction = null;

    FeatureShapeMouseHandler labelMouseAction = null;

    Display display = null; // the display the clicks are evaluated against

    public FeatureShapeMouseListener(Display display) {
        this.display = display;
    }

    @Override
    public void itemClicked(VisualItem item, MouseEvent e) {
        FeatureRenderer renderer = null;
        try {
            // The cast doubles as the type check: items drawn by any other renderer throw here and
            // the click is dropped.
            renderer = (FeatureRenderer) item.getRenderer();
        } catch (Exception ex) {
            return;
        }
        FeatureShape shape = renderer.getRawFeatureShape(item);
        if (shape == null)
            return;

        // evaluateClick must not return null, since a switch on a null enum throws a
        // NullPointerException.
        FeatureShape.Area clickedArea = shape.evaluateClick(e, display);
        switch (clickedArea) {
        case LABEL:
            if (labelMouseAction != null)
                labelMouseAction.handleClick(e, item, shape);
            break;

        case EXPANDER:
            if (expanderMouseAction != null)
                expanderMouseAction.handleClick(e, item, shape);
            break;
        case CONFIGSYMBOL:
            if (configSymbolMouseAction != null)
                configSymbolMouseAction.handleClick(e, item, shape);
            break;
        }
    }

    private void handleRightClick(VisualItem item, MouseEvent e) {

    }

    public JPopupMenu getRightClickMenu(TableNodeItem nodeItem) {
        JPopupMenu rightClickPopupMenu = new JPopupMenu();

        return rightClickPopupMenu;
    }

    public FeatureShapeMouseHandler getExpanderMouseAction() {
        return expanderMouseAction;
    }

    /**
     * Passing null disables clicks on the expander; the same holds for the other two setters.
     */
    public void setExpanderMouseAction(
            FeatureShapeMouseHandler expanderMouseAction) {
        this.expanderMouseAction = expanderMouseAction;
    }

    public FeatureShapeMouseHandler getConfigSymbolMouseAction() {
        return configSymbolMouseAction;
    }

    public void setConfigSymbolMouseAction(
            FeatureShapeMouseHandler configSymbolMouseAction) {
        this.configSymbolMouseAction = configSymbolMouseAction;
    }

    public FeatureShapeMouseHandler getLabelMouseAction() {
        return labelMouseAction;
    }

    public void setLabelMouseAction(FeatureShapeMouseHandler labelMouseAction) {
        this.labelMouseAction = labelMouseAction;
    }

}
