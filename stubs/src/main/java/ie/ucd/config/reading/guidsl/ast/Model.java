// Stands in for the ie.ucd GUIDSL reader: the parsed GUIDSL file.
package ie.ucd.config.reading.guidsl.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * A GUIDSL file: its productions (the first one is the root's) and its constraints.
 */
public class Model {
	private final List<Production> productions = new ArrayList<Production>();
	private final List<Constraint> constraints = new ArrayList<Constraint>();

	public List<Production> getProductions() {
		return productions;
	}

	public List<Constraint> getConstraints() {
		return constraints;
	}

	@Override
	public String toString() {
		return "GUIDSL model: root " + productions.get(0).getName() + ", " + productions.size()
				+ " productions, " + constraints.size() + " constraints";
	}
}
