package ie.pribevel.spl.vizconfig.clients.spltreeview.controls;

import java.awt.event.MouseEvent;

import prefuse.Visualization;
import prefuse.controls.ControlAdapter;
import prefuse.visual.VisualItem;

/**
 * Simply executes a named action upon a mouse-click anywhere in the display area.
 * Actions can be either executed once-per-call, or always executed on MouseClick
 *
 */
public class ExecuteActionOnClickControl extends ControlAdapter {
	
	/** Should the control disable itself after one execution. */
	private boolean disableAfterExecution = true;
	
	/** String name of the action to execute. */
	private String actionToExecute = null;
	
	/** Visualisation the action will be executed on. */
	private Visualization visualization = null;
	
	/** Is this control active? True means we should fire actions on Mouse-Click. */
	private boolean enabled = false;

	/**
	 * Sets up the control for disableAfterExecution.
	 * 
	 * @param vis the visualisation the action should be performed on.
	 * @param action the non-null name of the action to execute.
	 */
	public ExecuteActionOnClickControl(Visualization vis, String action) {
		// The control starts disabled. setActive(true) is needed before any click runs the action.
		visualization = vis;
		actionToExecute = action;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * If the user left-clicks anywhere in the display area, we execute the action and,
	 * if disableAfterExecution is set, disable the control.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// Immediately return if this control isn't active.
		if (!enabled) {
			return;
		}
		
		// Only left clicks count. Other buttons leave the control enabled.
		if (e.getButton() == MouseEvent.BUTTON1) {
			// The click position and any item under it are ignored.
			visualization.run(actionToExecute);
			// With the default of true, each setActive(true) allows exactly one run.
			if (disableAfterExecution) {
				enabled = false;
			}
		}
	}
	
	/**
	 * A click on an item is a click in the display area too.
	 */
	@Override
	public void itemClicked(VisualItem item, MouseEvent e) {
		mouseClicked(e);
	}

	/** Is the control currently listening for mouse clicks and executing actions? */
	public boolean isActive() {	
		return enabled;
	}
	
	/** Enable or disable this control, and therefore also execution of actions. */
	public void setActive(boolean active) { 
		enabled = active;
	}
	
	/** Should this control disable itself, and therefore stop executing actions, after one-use? */
	public boolean isDisableAfterExecution() {
		return disableAfterExecution;
	}
	
	/** Sets whether this control should disable itself after one execution. */
	public void setDisableAfterExecution(boolean disableAfterExecution) {
		this.disableAfterExecution = disableAfterExecution;
	}
	
}
