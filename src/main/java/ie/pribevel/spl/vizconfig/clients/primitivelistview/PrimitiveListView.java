/*
 * Lists every primitive of a feature model in a three-column table: the primitive's simple class
 * name, its name, and for selected or eliminated features the feature's name. The private table
 * model reads the model's primitive list on each call rather than holding rows, so rows follow the
 * model. The view observes the model's primitives observable. Each notification stores the change
 * object in the table model and refreshes the table. The type column uses a renderer that picks an
 * icon from the class name.
 */
package ie.pribevel.spl.vizconfig.clients.primitivelistview;

import ie.pribevel.spl.emf.config.ConfiguringModel;
import ie.pribevel.spl.fmprimitives.EliminatedFeature;
import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.pribevel.spl.fmprimitives.FeatureModelPrimitive;
import ie.pribevel.spl.fmprimitives.SelectedFeature;
import ie.pribevel.spl.fmprimitives.config.notification.ChangedModelElements;

import java.awt.Component;
import java.util.Observable;
import java.util.Observer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class PrimitiveListView extends JTable implements Observer, TableModel {

  private FeatureModel featureModel = null;
  private ConfiguringModel configInterface = null;
  private PrimitiveTableModel tableModel = null;

  /**
   * Row i is the i-th entry of getPrimitives(); the model keeps no rows of its own and fires no
   * table events.
   */
  private class PrimitiveTableModel extends AbstractTableModel {

    /**
     * These indices match the columns that the view's constructor labels.
     */
    public static final int TYPE_COLUMNINDEX = 0;
    public static final int NAME_COLUMNINDEX = 1;
    public static final int FEATURE_COLUMNINDEX = 2;

    private FeatureModel featureModel = null;
    private ChangedModelElements changes = null;

    public PrimitiveTableModel(FeatureModel model) {
      this.featureModel = model;
    }

    @Override
    public int getColumnCount() {
      return 3;
    }

    @Override
    public int getRowCount() {
      // Counted afresh on each call, so the row count follows additions and removals in the model.
      return this.featureModel.getPrimitives().size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      if (columnIndex == NAME_COLUMNINDEX) {
        return featureModel.getPrimitives().get(rowIndex).getName();
      } else if (columnIndex == TYPE_COLUMNINDEX) {
        return featureModel.getPrimitives().get(rowIndex).getClass().getSimpleName();
      } else if (columnIndex == FEATURE_COLUMNINDEX) {
        FeatureModelPrimitive prim = featureModel.getPrimitives().get(rowIndex);

        Feature feature = null;
        // Only SelectedFeature and EliminatedFeature primitives name a feature. If a primitive is
        // both, the EliminatedFeature check runs last and its feature is used.
        if (prim instanceof SelectedFeature) {
          feature = ((SelectedFeature) prim).getFeature();
        }
        if (prim instanceof EliminatedFeature) {
          feature = ((EliminatedFeature) prim).getFeature();
        }

        if (feature != null) {
          return feature.getName();
        }

        // Primitives with no feature show a slash in this column.
        return "/";
      }

      // Any column index outside 0 to 2 yields null.
      return null;
    }

    public ChangedModelElements getChanges() {
      return changes;
    }

    /**
     * Set by update on each notification; getValueAt does not read it.
     */
    public void setChanges(ChangedModelElements changes) {
      this.changes = changes;
    }
  }

  public PrimitiveListView(FeatureModel featureModel) {
    super();
    // setModel creates the three columns from the model's column count, which the lookups by index
    // below rely on. The cast then recovers the concrete model.
    this.setModel(new PrimitiveTableModel(featureModel));
    this.tableModel = (PrimitiveTableModel) this.getModel();
    this.setFillsViewportHeight(true);

    this.featureModel = featureModel;
    // The same object serves as feature model and as ConfiguringModel, whose primitives observable
    // drives update.
    this.configInterface = featureModel;

    this.configInterface.getPrimitivesObservable().addObserver(this);

    // register a custom renderer to show icons for cell
    TableColumn col = this.getColumnModel().getColumn(PrimitiveTableModel.TYPE_COLUMNINDEX);
    col.setCellRenderer(new IconCellRenderer());
    col.setHeaderValue("Primitive Type");
    col.setPreferredWidth(170);

    col = this.getColumnModel().getColumn(PrimitiveTableModel.NAME_COLUMNINDEX);
    col.setHeaderValue("Name");
    col.setPreferredWidth(120);

    col = this.getColumnModel().getColumn(PrimitiveTableModel.FEATURE_COLUMNINDEX);
    col.setHeaderValue("Feature");
    col.setPreferredWidth(80);
  }

  /**
   * The cast expects each notification argument to be a ChangedModelElements or null; anything
   * else throws ClassCastException.
   */
  @Override
  public void update(Observable observable, Object changeObject) {
    // store the changes and refresh the table
    ChangedModelElements changes = (ChangedModelElements) changeObject;
    tableModel.setChanges(changes);
    // Since the table model fires no events, updateUI and the delayed repaint are what make the
    // table show new rows and values. repaint(1000) asks for a repaint within 1000 ms.
    updateUI();
    repaint(1000);

  }

  @Override
  public void addTableModelListener(TableModelListener listener) {
    // listeners are not tracked
  }

  @Override
  public void removeTableModelListener(TableModelListener listener) {
    // listeners are not tracked
  }

  /**
   * JLabel implementing TableCellRenderer to provide table with an icon.
   * 
   */
  public class IconCellRenderer extends JLabel implements TableCellRenderer {

    private ImageIcon selectedIcon = new ImageIcon("data/icons/selected.png");
    private ImageIcon eliminatedIcon =
        new ImageIcon("data/icons/eliminatedFeature.png");
    private ImageIcon linkIcon = new ImageIcon("data/icons/link.png");
    private ImageIcon bulletIcon = new ImageIcon("data/icons/bullet.png");

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int rowIndex, int vColIndex) {

      // The value is the simple class name from the type column, so it must be a non-null String;
      // the same text becomes the tooltip.
      setText(value.toString());
      setToolTipText((String) value);

      // Icons are chosen by exact class name, so any class with another name, such as a subclass,
      // gets the bullet icon.
      if (value.equals("SelectedFeatureImpl")) {
        setIcon(selectedIcon);
      } else if (value.equals("EliminatedFeatureImpl")) {
        setIcon(eliminatedIcon);
      } else if (value.equals("RequiresImpl")
          || value.equals("MutualExclusiveImpl")) {
        setIcon(linkIcon);
      } else
        setIcon(bulletIcon);

      // One label instance is returned for every cell, configured anew on each call.
      return this;
    }

    /**
     * Overridden to do nothing.
     */
    @Override
    public void validate() {
    }

    /**
     * Overridden to do nothing.
     */
    @Override
    public void revalidate() {
    }

    /**
     * Overridden to do nothing.
     */
    @Override
    protected void firePropertyChange(String propertyName, Object oldValue,
                                      Object newValue) {
    }

    /**
     * Overridden to do nothing.
     */
    @Override
    public void firePropertyChange(String propertyName, boolean oldValue,
                                   boolean newValue) {
    }

  }

}
