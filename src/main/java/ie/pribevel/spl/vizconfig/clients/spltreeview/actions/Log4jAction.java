/*
 * Logs a fixed message through a java.util.logging Logger each time it runs, or, with the time
 * constructor, only when the run fraction equals that time.
 */
package ie.pribevel.spl.vizconfig.clients.spltreeview.actions;

import java.util.logging.Level;
import java.util.logging.Logger;

import prefuse.action.Action;

public class Log4jAction extends Action {

	private static final Logger log = Logger.getLogger(Log4jAction.class.getName());
	
	private String message = null;
	private Level level = Level.INFO;
	
	private boolean runAlways = true;
	private double runAtTime = 1.0f;
	
	
	
	@Override
	public void run(double frac) {
		if (runAlways) {
			log.log(level, message);
		} else {
			// Exact double match: with time 1.0, only a call with frac exactly 1.0 logs.
			if (frac == runAtTime) {
				log.log(level, message);
			}
		}
	}
	
	public Log4jAction(String msg) {
		message = msg;
	}
	
	public Log4jAction(String msg, double time) {
		message = msg;
		runAtTime = time;
		runAlways = false;
	}
	
	public Log4jAction(Level lvl, String msg) {
		level = lvl;
		message = msg;
	}

}
