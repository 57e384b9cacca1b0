package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import java.util.HashMap;
import java.util.Iterator;

import prefuse.Visualization;
import prefuse.action.Action;
import prefuse.action.CompositeAction;

/**
 * Contains a set of actions, only one of which is active at a time.
 */
public class ActionSwitch extends CompositeAction {
  private HashMap<String, Action> actionMap =
      new HashMap<String, Action>();
  private Action activeAction = null;

  /**
   * Create a new ActionSwitch.
   */
  public ActionSwitch() {
    // Zero duration: the switch runs once, with no animation.
    super(0);
  }

  /**
   * Create a new ActionSwitch.
   * 
   * @param vis
   *          the visualization associated with this action
   */
  public ActionSwitch(Visualization vis) {
    super(vis);
  }

  /**
   * Create a new ActionSwitch.
   * 
   * @param duration
   *          the length of the animation
   */
  public ActionSwitch(long duration) {
    // Steps are DEFAULT_STEP_TIME (15 ms) apart, so a duration of 1500 ms gives about 100 steps.
    super(duration, DEFAULT_STEP_TIME);
  }

  // ------------------------------------------------------------------------

  /**
   * Adds an action to the ActionSwitch. If the name already exists, it will be
   * overwritten.
   * 
   * @param action
   *          The action to be added.
   * @param name
   *          The name by which the action is referenced.
   */
  public void addAction(Action action, String name) {
    if (action == null || name == null || name.isEmpty())
      throw new IllegalArgumentException(
          "Action and name must not be null or empty.");

    // The action gets the switch's visualization as it is now. A later setVisualization passes the
    // new one to every stored action.
    action.setVisualization(this.m_vis);
    // If the replaced name was active, activeAction keeps the old action until setActive is called
    // again.
    this.actionMap.put(name, action);
  }

  /**
   * Sets the action that is run when the ActionSwitch is run.
   * 
   * @param name
   *          The name of the action.
   */
  public void setActive(String name) {
    Action action = this.actionMap.get(name);

    if (action == null)
      throw new IllegalArgumentException("Action with the name '" + name
          + "' does not exist.");

    activeAction = action;
  }

  /**
   * Returns the action that is active at the moment.
   * 
   * @return An action object.
   */
  public Action getActive() {
    return activeAction;
  }

  /**
   * @see prefuse.action.CompositeAction#run(double)
   */
  public void run(double frac) {
    // Only the active action runs. With none set, the step does nothing.
    if (activeAction != null)
      activeAction.run(frac);
  }

  // ------------------------------------------------------------------------

  /**
   * @see prefuse.action.CompositeAction#setVisualization(prefuse.Visualization)
   */
  public void setVisualization(Visualization vis) {
    super.setVisualization(vis);

    Iterator<String> actionNames = this.actionMap.keySet().iterator();

    while (actionNames.hasNext()) {
      String name = actionNames.next();
      Action action = this.actionMap.get(name);
      action.setVisualization(vis);
    }
  }
}
