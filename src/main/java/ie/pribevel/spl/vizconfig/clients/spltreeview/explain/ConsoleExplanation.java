/*
 * Writes one line per feature name and then one per primitive name to standard output. It uses no
 * display, and because it reports itself as not interactive, ExplanationManager never forwards
 * stopExplanation to it.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.explain;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import java.util.Collection;

import prefuse.Display;

/**
 * Prints the explanation to the console.
 */
public class ConsoleExplanation implements IExplanationVisualizer {
    @Override
    public void explain(Collection<Feature> features,
            Collection<FeatureModelPrimitive> primitives) {
        for (Feature feature : features) {
            System.out.println("Explain Feature : " + feature.getName());
        }
        for (FeatureModelPrimitive primitive : primitives) {
            System.out.println("Explain Primitive : " + primitive.getName());
        }
    }

    @Override
    public String getTitle() {
        return "Console Explanation";
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public void setDisplay(Display display) {

    }

    @Override
    public void stopExplanation() {

    }

}
