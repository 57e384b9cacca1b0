/*
 * Makes a set of visualizers act as one: each interface call is handed on to every registered
 * visualizer. They are kept in a HashSet, so adding the same one twice registers it once, and the
 * order in which they are called is unspecified. stopExplanation reaches only visualizers that
 * report themselves interactive. setDisplay reaches only the visualizers registered at the time of
 * the call, so register them first.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.explain;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import java.util.Collection;
import java.util.HashSet;

import prefuse.Display;

/**
 * Aggregates multiple {@link IExplanationVisualizer}s to a single explanation
 * service. Be aware that the coupling of GUI explanations (the
 * {@link IExplanationVisualizer}s) might behave in an undefined way.
 * 
 */
public class ExplanationManager implements IExplanationVisualizer {

    private HashSet<IExplanationVisualizer> visualizers = new HashSet<IExplanationVisualizer>();

    public void addVisualizer(IExplanationVisualizer visualizer) {
        visualizers.add(visualizer);
    }

    public void removeVisualizer(IExplanationVisualizer visualizer) {
        visualizers.remove(visualizer);
    }

    @Override
    public void explain(Collection<Feature> features,
            Collection<FeatureModelPrimitive> primitives) {
        // The HashSet iterator fails fast, so a visualizer that adds or removes visualizers on
        // this manager during the loop causes a ConcurrentModificationException.
        for (IExplanationVisualizer visualizer : visualizers) {
            visualizer.explain(features, primitives);
        }
    }

    @Override
    public String getTitle() {
        return "ExplanationManager";
    }

    @Override
    public boolean isInteractive() {
        return true;
    }

    @Override
    public void setDisplay(Display display) {
        for (IExplanationVisualizer visualizer : visualizers) {
            visualizer.setDisplay(display);
        }
    }

    @Override
    public void stopExplanation() {
        for (IExplanationVisualizer visualizer : visualizers) {
            // Non-interactive visualizers, such as ConsoleExplanation, are skipped.
            if (visualizer.isInteractive()) {
                visualizer.stopExplanation();
            }
        }
    }
}
