/*
 * Bridges the tree view's explanation interface to the left-over constraint list. Explaining
 * highlights the given primitives in the list view, and stopping clears that highlighting. The
 * feature collection is not used.
 */
package ie.pribevel.spl.vizconfig.clients.leftoverconstraints;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.vizconfig.clients.spltreeview.explain.IExplanationVisualizer;

import java.util.Collection;

import prefuse.Display;

public class LeftOverConstraintExplanation implements IExplanationVisualizer {
  private LeftOverConstraintListView view = null;

  public LeftOverConstraintExplanation(LeftOverConstraintListView view) {
    this.view = view;
  }

  @Override
  public void explain(Collection<Feature> features,
                      Collection<FeatureModelPrimitive> primitives) {
    if (view != null) {
      // The list keeps this collection and repaints, marking each listed constraint that the
      // collection contains.
      view.highlightPrimitives(primitives);
    }
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public boolean isInteractive() {
    return true;
  }

  @Override
  public void setDisplay(Display display) {
  }

  @Override
  public void stopExplanation() {
   view.removeHighlighting();
  }
}
