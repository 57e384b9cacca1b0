/*
 * Highlights the features and primitives behind an invalid state by recolouring their tree items,
 * and puts the old colours back on the next click. setDisplay must run first. It registers a focus
 * group and a show list, which backs up the current colours into the shared colorBackup list,
 * paints fill and stroke with highlightColor and repaints. It also registers a reset list, which
 * restores from that list, resets the view's colouring, tells the explanation manager to stop and
 * repaints, and adds a click control bound to the reset list. explain fills the focus group with
 * the visual items of the given features and primitives, activates that control and runs the show
 * list.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.explain;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.vizconfig.clients.spltreeview.SplTreeView;
import ie.pribevel.spl.vizconfig.clients.spltreeview.controls.ExecuteActionOnClickControl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import prefuse.Display;
import prefuse.Visualization;
import prefuse.action.Action;
import prefuse.action.ActionList;
import prefuse.action.RepaintAction;
import prefuse.action.assignment.ColorAction;
import prefuse.data.Node;
import prefuse.data.Tuple;
import prefuse.data.tuple.TupleSet;
import prefuse.util.ColorLib;
import prefuse.visual.VisualItem;

/**
 * Implements an explanation that changes the color of the nodes that are
 * responsible for invalid states.
 */
public class ColorHighlightingExplanation implements IExplanationVisualizer {
    /**
     * Every group and action name gets the class name as prefix, so it cannot collide with names
     * other components register on the same visualization.
     */
    public static final String NS = ColorHighlightingExplanation.class
            .getName();

    private static class GROUPS {
        public static final String HIGHLIGHTED_ITEMS = NS
                + "HIGHLIGHTED_ITEMS";
    }

    private static class ACTIONS {
        public static final String SHOW_HIGHLIGHTED = NS + "SHOW_HIGHLIGHTED";
        public static final String RESET_HIGHLIGHTED = NS
                + "RESET_HIGHLIGHTED";
        public static final String INIT = NS + "INIT";
    }

    /**
     * The value is copied into the two ColorActions when setDisplay builds them, so
     * setHighlightColor only affects actions built by a later setDisplay call.
     */
    private int highlightColor = ColorLib.rgb(255, 255, 10);

    /**
     * Set together with splView in setDisplay, so it is non-null whenever explain gets past its
     * splView check.
     */
    private ExecuteActionOnClickControl restoreAfterClick = null;

    /**
     * One entry per highlighted item, in the focus group's iteration order; the backup action
     * refills it and the restore action reads it by position.
     */
    private ArrayList<VisualItemColorBackup> colorBackup = new ArrayList<VisualItemColorBackup>();

    private static final Logger log = Logger
            .getLogger(ColorHighlightingExplanation.class.getName());

    private SplTreeView splView;

    @Override
    public void setDisplay(Display display) {
        // A display that is not an SplTreeView throws ClassCastException here; null passes the
        // cast and ends setup below.
        splView = (SplTreeView) display;
        // Without a display there is nothing to highlight.
        if (splView == null) {
            return;
        }
        splView.getVisualization().addFocusGroup(GROUPS.HIGHLIGHTED_ITEMS);

        // configure the color of the highlighted elements
        ActionList highlightItems = new ActionList();
        // The backup must run before the two ColorActions, otherwise the highlight colour rather
        // than the original would be saved.
        highlightItems.add(new BackupColorsAction(GROUPS.HIGHLIGHTED_ITEMS,
                splView.getVisualization(), colorBackup));
        highlightItems.add(new ColorAction(GROUPS.HIGHLIGHTED_ITEMS,
                VisualItem.FILLCOLOR, highlightColor));
        highlightItems.add(new ColorAction(GROUPS.HIGHLIGHTED_ITEMS,
                VisualItem.STROKECOLOR, highlightColor));
        highlightItems.add(new RepaintAction());

        splView.getVisualization().putAction(ACTIONS.SHOW_HIGHLIGHTED,
                highlightItems);

        // create an action that reset the colors of the highlighted elements
        ActionList resetItems = new ActionList();
        // Colours are restored item by item before the view-wide colouring reset in the next
        // action.
        resetItems.add(new RestoreColorsAction(GROUPS.HIGHLIGHTED_ITEMS,
                splView.getVisualization(), colorBackup));
        // If this visualizer is registered with that manager as an interactive one, the stop call
        // comes back to stopExplanation below.
        resetItems.add(new Action() {
            @Override
            public void run(double frac) {
                // after using particular colors for nodes and edges those are
                // used during re-rendering instead of re-computing them. Thus
                // we have to "reset" the current colors.
                splView.resetColoring();

                // notify the explanation manager that this explanation is
                // over now.
                splView.getExplanationManager().stopExplanation();
            }
        });
        resetItems.add(new RepaintAction());
        splView.getVisualization().putAction(ACTIONS.RESET_HIGHLIGHTED,
                resetItems);

        // add a control that resets the colors of the highlighted items on click
        restoreAfterClick = new ExecuteActionOnClickControl(
                splView.getVisualization(), ACTIONS.RESET_HIGHLIGHTED);
        splView.addControlListener(restoreAfterClick);
    }

    /**
     * Holds one item's fill and stroke colour between highlighting and restoring.
     */
    public class VisualItemColorBackup {
        public int fillColor;
        public int strokeColor;
    }

    @Override
    public void explain(Collection<Feature> features,
            Collection<FeatureModelPrimitive> primitives) {
        if (splView == null) {
            return;
        }
        TupleSet highlightedItems = splView.getVisualization()
                .getFocusGroup(ColorHighlightingExplanation.GROUPS.HIGHLIGHTED_ITEMS);

        // Without the group, which setDisplay creates, nothing is highlighted and only a warning
        // is logged.
        if (highlightedItems == null) {
            log.warning("Could not find visual group '"
                    + ColorHighlightingExplanation.GROUPS.HIGHLIGHTED_ITEMS
                    + "'");
            return;
        }

        // reset the list of highlighted item
        highlightedItems.clear();

        // collect the features that should be highlighted
        for (Feature feature : features) {
            Node featureNode = splView.getVisualizedModel()
                    .getFeaturesToNodes().get(feature);
            // Features that have no node in the visualized model are skipped.
            if (featureNode == null) {
                continue;
            }

            // Features are looked up among the tree's visual nodes, primitives below among its
            // visual edges, or nodes for groups.
            VisualItem visualItem = splView.getVisualization().getVisualItem(
                    SplTreeView.GROUPS.SPANINGTREE_NODES, featureNode);
            if (visualItem != null) {
                highlightedItems.addTuple(visualItem);
            }
        }

        // collect the primitives that should be highlighted
        for (FeatureModelPrimitive primitive : primitives) {
            Tuple primitiveTuple = splView.getVisualizedModel()
                    .getPrimitivesToTuples().get(primitive);
            if (primitiveTuple == null) {
                continue;
            }

            VisualItem visualItem = splView.getVisualization().getVisualItem(
                    primitiveTuple instanceof Node ? SplTreeView.GROUPS.SPANINGTREE_NODES : SplTreeView.GROUPS.SPANINGTREE_EDGES, primitiveTuple);
            // Tuples that have no visual item in the chosen group are skipped without a warning.
            if (visualItem != null) {
                highlightedItems.addTuple(visualItem);
            }
        }

        // Activates the control built to run RESET_HIGHLIGHTED on a click, before the highlight is
        // shown.
        restoreAfterClick.setActive(true);
        // Runs backup, fill recolour, stroke recolour and repaint, in that order.
        splView.getVisualization().run(ACTIONS.SHOW_HIGHLIGHTED);
    }

    @Override
    public boolean isInteractive() {
        // Interactive, because the highlight stays until a click starts the reset list.
        return true;
    }

    @Override
    public String getTitle() {
        return "Highlighting Explanation";
    }

    /**
     * Shared base for the backup and restore actions: both hold the same group name, visualization
     * and backup list.
     */
    public abstract class AbstractBackupRestoreAction extends Action {
        protected String group = null;
        protected ArrayList<VisualItemColorBackup> colorBackup = null;
        protected TupleSet tuples = null;
        protected Visualization vis = null;

        /**
         * Looked up again on every run, so the action sees the items explain put into the focus
         * group most recently.
         */
        protected void loadTuples() {
            tuples = vis.getFocusGroup(group);
            if (tuples == null) {
                log.warning("Could not find visual group '" + group + "'");
                return;
            }
        }

        public AbstractBackupRestoreAction(String groupToBackup,
                Visualization vis, ArrayList<VisualItemColorBackup> backup) {
            group = groupToBackup;
            this.vis = vis;
            this.colorBackup = backup;
        }
    }

    public class BackupColorsAction extends AbstractBackupRestoreAction {

        @Override
        public void run(double frac) {
            backupColors();
        }

        public BackupColorsAction(String group, Visualization vis,
                ArrayList<VisualItemColorBackup> backup) {
            super(group, vis, backup);
        }

        /**
         * Clears and refills colorBackup so it holds exactly one entry per current group member,
         * in iteration order; ensureCapacity sizes the list in one step.
         */
        private void backupColors() {
            System.out.println("backup");
            loadTuples();

            colorBackup.clear();
            colorBackup.ensureCapacity(tuples.getTupleCount());

            int idx = 0;
            Iterator it = tuples.tuples();
            while (it.hasNext()) {
                VisualItem item = (VisualItem) it.next();

                VisualItemColorBackup backup = new VisualItemColorBackup();

                backup.fillColor = item.getFillColor();
                backup.strokeColor = item.getStrokeColor();
                colorBackup.add(backup);

                idx++;
            }
        }
    }

    public class RestoreColorsAction extends AbstractBackupRestoreAction {

        @Override
        public void run(double frac) {
            restoreColors();
        }

        public RestoreColorsAction(String group, Visualization vis,
                ArrayList<VisualItemColorBackup> backup) {
            super(group, vis, backup);
        }

        /**
         * Pairs the n-th backup with the n-th item, so the group must keep the same members in the
         * same order between backup and restore; a group larger than the backup list throws
         * IndexOutOfBoundsException.
         */
        private void restoreColors() {
            loadTuples();

            int idx = 0;
            Iterator it = tuples.tuples();
            while (it.hasNext()) {
                VisualItemColorBackup backup = colorBackup.get(idx);

                VisualItem item = (VisualItem) it.next();
                item.setFillColor(backup.fillColor);
                // Start and end fill are set as well, so an interpolation between them also lands
                // on the saved colour.
                item.setEndFillColor(backup.fillColor);
                item.setStartFillColor(backup.fillColor);

                item.setStrokeColor(backup.strokeColor);

                idx++;
            }
        }
    }

    @Override
    public void stopExplanation() {
        if (splView != null) {
            // Cancels the show list if it is still running; colours are not touched here.
            splView.getVisualization().cancel(ACTIONS.SHOW_HIGHLIGHTED);
        }
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

}
