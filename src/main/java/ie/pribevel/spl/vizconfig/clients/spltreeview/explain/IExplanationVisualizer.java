package ie.pribevel.spl.vizconfig.clients.spltreeview.explain;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;

import java.util.Collection;

import prefuse.Display;

/**
 * One way of explaining an invalid configuration; ExplanationManager forwards each call to all
 * registered ones. Implementations here that draw on the display cast it to SplTreeView, and the
 * interactive ones expect setDisplay before explain and stopExplanation.
 */
public interface IExplanationVisualizer {
    /**
     * Explains the reasons for invalidity based on the provided features and
     * feature model primitives that are being responsible for the invalidity.
     * 
     * @param features
     *            A list of invalidating features
     * @param primitives
     *            A list of invalidating primitives
     */
    public void explain(Collection<Feature> features,
            Collection<FeatureModelPrimitive> primitives);

    /**
     * Registers a {@code Display}. Should be called before any other event
     * occurs. The display might be null.
     * 
     * @param display
     *            The display the explanation is shown on
     */
    public void setDisplay(Display display);

    /**
     * Returns true if the explanation is interactive, i.e., there is some GUI
     * involved and/or the explanation is not already stopped directly after
     * visualizing the explanation.
     * 
     * @return {@code true} if the explanation is interactive
     */
    public boolean isInteractive();

    /**
     * Returns the title of the explanation, useful for enumerating the
     * different ways of explanation.
     * 
     * @return The title.
     */
    public String getTitle();
    
    
    /**
     * If an explanation is interactive, this call notifies the explanation 
     * visualizer that the explanation can stop. This last chance is besides
     * stopping the real explanation, e.g., removing GUI elements for
     * interactive explanations an listeners, to notify the explanation service
     * that it can allow again for user actions (the GUI is most likely not
     * freezed, anymore).
     */
    public void stopExplanation();
}
