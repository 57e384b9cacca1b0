/*
 * Marks features behind an invalid state with star-shaped decorator items placed over the tree's
 * nodes. setDisplay registers a focus group, an INIT list that sets every decorator's fill, and a
 * SHOW list that lays the decorators out with CenteredDecoratorLayout and repaints. It also sends
 * decorator items to a ShapeRenderer and creates the decorator group over the spanning-tree nodes,
 * using the schema built in the static block. explain refills the focus group with the visual
 * items of the given features, sets their start fill colour, then runs INIT before SHOW.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.explain;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.layout.CenteredDecoratorLayout;

import java.util.Collection;
import java.util.logging.Logger;

import prefuse.Constants;
import prefuse.Display;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.data.Node;
import prefuse.data.Schema;
import prefuse.data.expression.parser.ExpressionParser;
import prefuse.data.tuple.TupleSet;
import prefuse.render.DefaultRendererFactory;
import prefuse.render.ShapeRenderer;
import prefuse.util.ColorLib;
import prefuse.util.FontLib;
import prefuse.util.PrefuseLib;
import prefuse.visual.VisualItem;
import prefuse.visual.expression.InGroupPredicate;

public class DecoratorExplanation implements IExplanationVisualizer {

    /**
     * Names carry the class name as prefix, so they cannot collide with other groups or actions on
     * the same visualization.
     */
    private static class GROUPS {
        public static final String NS = DecoratorExplanation.class.getName();
        public static final String HIGHLIGHTED_ITEMS = NS
                + "HighlightExplanation.HIGHLIGHTED_ITEMS";
        public static final String DECORATORE_NODES = NS
                + "HighlightExplanation.DECORATORE_NODES";
    }

    private static class ACTIONS {
        public static final String NS = DecoratorExplanation.class.getName();
        public static final String SHOW_HIGHLIGHTED = NS + "SHOW_HIGHLIGHTED";
        public static final String INIT = NS + "INIT";
    }

    /**
     * Defaults for every decorator item: not interactive, so it is skipped for mouse interaction;
     * grey 16-point text; a star shape with fill alpha 128 of 255 and an opaque stroke; and a
     * label defaulting to "***".
     */
    private static final Schema DECORATOR_SCHEMA = PrefuseLib
            .getVisualItemSchema();
    static {
        DECORATOR_SCHEMA.setDefault(VisualItem.INTERACTIVE, false);
        DECORATOR_SCHEMA.setDefault(VisualItem.TEXTCOLOR, ColorLib.gray(128));
        DECORATOR_SCHEMA.setDefault(VisualItem.FONT,
                FontLib.getFont("Tahoma", 16));

        DECORATOR_SCHEMA.setDefault(VisualItem.SHAPE, Constants.SHAPE_STAR);
        DECORATOR_SCHEMA.setDefault(VisualItem.FILLCOLOR, ColorLib.rgba(255,255,0,128));
        DECORATOR_SCHEMA.setDefault(VisualItem.STROKECOLOR, ColorLib.rgb(255,255,0));

        // The label column is added here so that the following setDefault has a column to set.
        DECORATOR_SCHEMA.addColumn(VisualItem.LABEL, String.class);
        DECORATOR_SCHEMA.setDefault(VisualItem.LABEL, "***");
    }

    private SplTreeView splView;

    /**
     * Applied as the start fill colour of each highlighted tree item, not of the decorators.
     */
    private int highlightColor = ColorLib.rgb(255, 200, 0);

    private static final Logger log = Logger
            .getLogger(ExpressionParser.class.getName());

    @Override
    public void setDisplay(Display display) {
        // A display that is not an SplTreeView throws ClassCastException here; null passes the
        // cast and ends setup below.
        splView = (SplTreeView) display;
        // Without a display there is nothing to decorate.
        if (splView == null) {
            return;
        }
        splView.getVisualization().addFocusGroup(GROUPS.HIGHLIGHTED_ITEMS);

        // Add an action for setting the fill color of all the decorator nodes
        ActionList init = new ActionList();
        // Replaces the schema's half-transparent default fill with opaque rgb(255,128,0) on every
        // decorator each time INIT runs.
        init.add(new ColorAction(
                GROUPS.DECORATORE_NODES, VisualItem.FILLCOLOR, ColorLib
                        .rgb(255, 128, 0)));
        splView.getVisualization().putAction(ACTIONS.INIT, init);

        // configure the layout of the decorators
        ActionList highlightItems = new ActionList();
        highlightItems.add(new CenteredDecoratorLayout(GROUPS.DECORATORE_NODES));

        highlightItems.add(new RepaintAction());

        splView.getVisualization().putAction(ACTIONS.SHOW_HIGHLIGHTED,
                highlightItems);

        // Use a ShapeRenderer for decorations
        DefaultRendererFactory renderFactory = (DefaultRendererFactory) splView
                .getVisualization().getRendererFactory();
        // The cast requires the visualization's renderer factory to be a DefaultRendererFactory.
        // ShapeRenderer then draws each decorator with the star shape from the schema default.
        renderFactory.add(new InGroupPredicate(GROUPS.DECORATORE_NODES),
                new ShapeRenderer());

        // add the group of decorators
        splView.getVisualization().addDecorators(
                GROUPS.DECORATORE_NODES,
                SplTreeView.GROUPS.SPANINGTREE_NODES, null, DECORATOR_SCHEMA);
    }

    @Override
    public void explain(Collection<Feature> features,
            Collection<FeatureModelPrimitive> primitives) {
        if (splView == null) {
            return;
        }
        TupleSet highlightedItems = splView.getVisualization().getFocusGroup(
                GROUPS.HIGHLIGHTED_ITEMS);

        if (highlightedItems == null) {
            log.warning("Could not find visual group '"
                    + GROUPS.HIGHLIGHTED_ITEMS + "'");
            return;
        }

        // reset the list of highlighted item
        highlightedItems.clear();

        // collect the features that should be highlighted
        for (Feature feature : features) {
            Node featureNode = splView.getVisualizedModel()
                    .getFeaturesToNodes().get(feature);
            if (featureNode == null) {
                continue;
            }

            // Features with no node in the model, or with no visual item in the node group, are
            // skipped.
            VisualItem visualItem = splView.getVisualization().getVisualItem(
                    SplTreeView.GROUPS.SPANINGTREE_NODES, featureNode);
            if (visualItem != null) {
                visualItem.setStartFillColor(highlightColor);
                highlightedItems.addTuple(visualItem);
            }
        }

        // INIT runs before SHOW, so decorators already have their fill when they are laid out and
        // repainted.
        splView.getVisualization().run(ACTIONS.INIT);
        splView.getVisualization().run(ACTIONS.SHOW_HIGHLIGHTED);
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public String getTitle() {
        return "Highlighting Explanation";
    }

    @Override
    public void stopExplanation() {

    }
}
