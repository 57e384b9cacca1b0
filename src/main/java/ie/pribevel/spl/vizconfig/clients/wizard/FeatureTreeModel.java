/*
 * Adapts a FeatureModel to Swing's TreeModel so that a JTree can show features and feature groups
 * as nodes. A Feature's children are its subfeatures followed by its child groups, so the two
 * lists share one run of indexes. A FeatureGroup's children are its own children list. getChild,
 * getChildCount and getIndexOfChild must keep this same order, or the JTree will show wrong or
 * misplaced nodes. The root is chosen once, in the constructor, and later changes to the model do
 * not move it. Listeners are kept, but nothing here fires events to them.
 */
package ie.pribevel.spl.vizconfig.clients.wizard;

import ie.pribevel.spl.fmprimitives.Feature;
import ie.pribevel.spl.fmprimitives.FeatureGroup;
import ie.pribevel.spl.fmprimitives.FeatureModel;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class FeatureTreeModel implements TreeModel
{
    protected EventListenerList listeners = new EventListenerList();
    private FeatureModel featureModel;
    /**
     * Stays null if the model has no features or every feature has a parent, and getRoot then
     * returns null.
     */
    private Feature rootFeature;

    /*
     * Constructor
     */
    public FeatureTreeModel(FeatureModel featureModel)
    {
        // Initialize
        this.featureModel = featureModel;

        // Set the root feature
        for (Feature feature : featureModel.getFeatures())
        {
            // The first parentless feature in getFeatures order becomes the root, and the break
            // stops any later parentless feature from replacing it.
            if (feature.getParent() == null)
            {
                this.rootFeature = feature;
                break;
            }
        }
    }

    /*
     * Adds a listener for tree model events.
     */
    public void addTreeModelListener(TreeModelListener listener)
    {
        // Listeners are stored under the TreeModelListener class key, so removal must use the same
        // key to find them.
        listeners.add(TreeModelListener.class, listener);
    }

    /*
     * Returns the child of parent at index index in the parent's child array.
     * @see javax.swing.tree.TreeModel#getChild(java.lang.Object, int)
     */
    public Object getChild(Object parent, int index)
    {
        if (parent instanceof Feature)
        {
            Feature feature = (Feature) parent;
            int subfeatureCount = feature.getSubfeatures().size();
            // With 2 subfeatures and 3 child groups, indexes 0 and 1 return subfeatures, and index
            // 3 returns the group at position 3 - 2 = 1.
            if (index < subfeatureCount)
                return feature.getSubfeatures().get(index);
            else if (!feature.getChildGroups().isEmpty())
                return feature.getChildGroups().get(index - subfeatureCount);
            else
                return null;
        }
        else if (parent instanceof FeatureGroup)
        {
            FeatureGroup featureGroup = (FeatureGroup) parent;
            // The index is passed straight to the list, so an index outside the group's children
            // fails there.
            return featureGroup.getChildren().get(index);
        }
        else
            return 0;
    }

    /*
     * Returns the number of children of parent.
     */
    public int getChildCount(Object parent)
    {
        if (parent instanceof Feature)
        {
            Feature feature = (Feature) parent;
            int subfeatureCount = feature.getSubfeatures().size();
            int groupcount = feature.getChildGroups().size();
            // The count covers both lists, matching the combined index range that getChild
            // accepts.
            return subfeatureCount + groupcount;
        }
        else if (parent instanceof FeatureGroup)
        {
            FeatureGroup featureGroup = (FeatureGroup) parent;
            return featureGroup.getChildren().size();
        }
        else
            return 0;
    }

    /*
     * Returns the index of child in parent.
     */
    public int getIndexOfChild(Object parent, Object child)
    {
        if (parent instanceof Feature && child instanceof Feature)
        {
            Feature parentFeature = (Feature) parent;
            Feature childFeature = (Feature) child;
            return parentFeature.getSubfeatures().indexOf(childFeature);
        }
        else if (parent instanceof Feature && child instanceof FeatureGroup)
        {
            Feature parentFeature = (Feature) parent;
            FeatureGroup childGroup = (FeatureGroup) child;
            int subfeatureCount = parentFeature.getSubfeatures().size();
            // The group's list position is shifted by the subfeature count, the inverse of
            // getChild: with 2 subfeatures, the group at list position 1 is child 3.
            return subfeatureCount
                    + parentFeature.getChildGroups().indexOf(childGroup);
        }
        else if (parent instanceof FeatureGroup && child instanceof Feature)
        {
            FeatureGroup parentGroup = (FeatureGroup) parent;
            Feature childFeature = (Feature) child;
            return parentGroup.getChildren().indexOf(childFeature);
        }
        else
            return 0;
    }

    /*
     * Returns the root of the tree.
     */
    public Object getRoot()
    {
        return rootFeature;
    }

    /*
     * Returns true if node is a leaf.
     */
    public boolean isLeaf(Object node)
    {
        // A null node is treated as a leaf, so the JTree does not ask for its children.
        if (node == null)
        {
            return true;
        }
        else if (node instanceof Feature)
        {
            Feature feature = (Feature) node;
            return (feature.getSubfeatures().isEmpty() && feature
                    .getChildGroups().isEmpty());
        }
        else if (node instanceof FeatureGroup)
        {
            FeatureGroup featureGroup = (FeatureGroup) node;
            return featureGroup.getChildren().isEmpty();
        }
        else
            return true;
    }

    /*
     * Removes a listener previously added with addTreeModelListener().
     */
    public void removeTreeModelListener(TreeModelListener listener)
    {
        listeners.remove(TreeModelListener.class, listener);
    }

    /*
     * Messaged when the user has altered the value for the item identified
     * by path to newValue.
     */
    public void valueForPathChanged(TreePath path, Object newValue)
    {
    }
}
