/*
 * Shows the constraint primitives of a feature model as a Swing list of gradient-filled rows, some
 * of which can be highlighted. setFeatureModel fills a private list model with the model's
 * ConstraintPrimitive entries and notifies the list's listeners. The list then asks the private
 * renderer for one component per row. highlightPrimitives and removeHighlighting hand a collection
 * to the renderer and repaint, so each row whose constraint is in that collection is drawn yellow.
 */
package ie.pribevel.spl.vizconfig.clients.leftoverconstraints;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.ucd.config.mappings.ConstraintPrimitive;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class LeftOverConstraintListView extends JList {
  private FeatureModel featureModel = null;
  private LeftOverConstraintListModel listModel =
      new LeftOverConstraintListModel();
  private Collection<FeatureModelPrimitive> highlightedPrimitives = null;
  private LeftOverConstraintCellRenderer renderer =
      new LeftOverConstraintCellRenderer();

  public LeftOverConstraintListView() {
    setModel(listModel);
    setCellRenderer(renderer);
  }

  public void setFeatureModel(FeatureModel featureModel) {
    // Setting the same model again (by reference) does nothing, so the list is not rebuilt. A null
    // argument passes this check only while no model is set, since loadFromModel reads from the
    // model.
    if (this.featureModel == featureModel)
      return;

    this.featureModel = featureModel;

    loadFromModel();
    invalidate();
    repaint();
  }

  private void loadFromModel() {
    // Clearing first keeps rows of an earlier model from piling up. Only ConstraintPrimitive
    // entries are kept, in the order getPrimitives returns them.
    listModel.clear();

    for (FeatureModelPrimitive primitive : featureModel.getPrimitives()) {
      if (primitive instanceof ConstraintPrimitive) {
        listModel.addConstraint((ConstraintPrimitive) primitive);
      }
    }
  }

  public void highlightPrimitives(Collection<FeatureModelPrimitive> primitives) {
    this.highlightedPrimitives = primitives;
    // The renderer stores the caller's collection itself and reads it on every paint, so later
    // changes to that collection show after the next repaint.
    renderer.setHighlightedPrimitives(primitives);
    repaint();
  }

  public void removeHighlighting() {
   highlightedPrimitives = null;
   renderer.setHighlightedPrimitives(null);
   repaint();
  }
  
  /**
   * One row's appearance, built anew by the renderer for each cell that is painted.
   */
  private class LeftOverComponent extends JComponent {
    private String text = null;
    private boolean isSelected = false;
    private boolean isHighlighted = false;

    @Override
    public Dimension getPreferredSize() {
      // JList sizes rows from the renderer component's preferred size, so each row is 28 pixels
      // tall.
      return new Dimension(100, 28);
    }

    public LeftOverComponent(String text, boolean selected,
                             boolean highlighted) {
      this.text = text;
      this.isSelected = selected;
      this.isHighlighted = highlighted;
    }

    @Override
    public void paint(Graphics g) {
      Graphics2D g2d = (Graphics2D) g;
      Rectangle bounds = getBounds();
      // Highlighting replaces the grey fill; selection only adds a blue border.
      Color fillColor = Color.lightGray;

      if (isHighlighted)
        fillColor = Color.yellow;

      // The gradient runs vertically from the fill colour at the top to white at the bottom of the
      // row.
      GradientPaint gradientPaint =
          new GradientPaint(0, 0, fillColor, 0, bounds.height, Color.white,
                            false);
      g2d.setPaint(gradientPaint);
      g.fillRect(0, 0, bounds.width - 1, bounds.height - 1);

      if (isSelected) {        

        if (isSelected)
          g.setColor(Color.blue);
        else
          g.setColor(Color.white);

        g.drawRect(0, 0, bounds.width - 1, bounds.height - 1);
      }

      g.setColor(Color.black);
      // The baseline sits at 70% of the height; in a 28 pixel row that is (int) 19.6 = 19.
      if (text != null)
        g.drawString(text, 5, (int) (bounds.height * 0.7));
    }

    @Override
    public String getToolTipText() {

      return text;
    }
  }

  /**
   * Turns each ConstraintPrimitive value into a LeftOverComponent carrying its name, the list's
   * selection flag and whether the highlight collection contains it.
   */
  private class LeftOverConstraintCellRenderer extends DefaultListCellRenderer {
    private Collection<FeatureModelPrimitive> highlightedPrimitives = null;

    @Override
    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean hasFocus) {

      if (value instanceof ConstraintPrimitive) {
        ConstraintPrimitive constraint = (ConstraintPrimitive) value;

        JLabel label =
            (JLabel) super.getListCellRendererComponent(list,
                                                        constraint.getName(),
                                                        index, isSelected,
                                                        hasFocus);
        label.setFont(new Font("Times New Roman", Font.PLAIN, 14));

        boolean highlighted = false;

        // With no highlight collection set, no row is highlighted. Membership uses the
        // collection's contains, and so the primitives' equality.
        if (highlightedPrimitives != null)
          if (highlightedPrimitives.contains(constraint)) {
            label.setBackground(Color.yellow);
            highlighted = true;
          }

        return new LeftOverComponent(
            constraint.getName(),
            isSelected,
            highlighted
        );
      }

      // The list model only ever holds ConstraintPrimitive values added through addConstraint; any
      // other value gets null here.
      return null;
    }

    public Collection<FeatureModelPrimitive> getHighlightedPrimitives() {
      return highlightedPrimitives;
    }

    public void setHighlightedPrimitives(Collection<FeatureModelPrimitive> highlightedPrimitives) {
      this.highlightedPrimitives = highlightedPrimitives;
    }
  }
  
  /**
   * Backs the list with a LinkedList of constraints and a list of registered listeners, which the
   * JList installs through addListDataListener.
   */
  private class LeftOverConstraintListModel implements ListModel {

    private LinkedList<ConstraintPrimitive> primitives =
        new LinkedList<ConstraintPrimitive>();
    private LinkedList<ListDataListener> dataListener =
        new LinkedList<ListDataListener>();

    @Override
    public void addListDataListener(ListDataListener listener) {
      dataListener.add(listener);
    }

    @Override
    public Object getElementAt(int index) {
      return primitives.get(index);
    }

    @Override
    public int getSize() {
      return primitives.size();
    }

    @Override
    public void removeListDataListener(ListDataListener listener) {
      dataListener.remove(listener);
    }

    public void addConstraint(ConstraintPrimitive primitive) {
      primitives.add(primitive);

      // The source is the added primitive. After the third add the indices are 2 and 3.
      notifyListeners(new ListDataEvent(primitive, ListDataEvent.CONTENTS_CHANGED, primitives.size() - 1,
                                        primitives.size()));
    }

    private void notifyListeners(ListDataEvent listEvent) {
      // Each listener receives the same event as a contents change, in registration order.
      for (ListDataListener listener : dataListener)
        listener.contentsChanged(listEvent);
    }

    /**
     * Tells the listeners of the removed rows, so the list drops their sizes and selection.
     */
    public void clear() {
      // The size is read before clearing because the removal event needs the last old index. With
      // four rows the interval is 0 to 3, and an empty list sends no event.
      int size = primitives.size();
      primitives.clear();
      if (size > 0)
        for (ListDataListener listener : dataListener)
          listener.intervalRemoved(new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, 0, size - 1));
    }
  }
  
}
