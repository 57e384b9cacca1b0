// Stands in for the ie.ucd GUIDSL reader: one pattern of a GUIDSL production.
package ie.ucd.config.reading.guidsl.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * One or more terms, optionally named by ':: Name'.
 */
public class Pattern {
	private final List<Term> terms = new ArrayList<Term>();
	private String name;

	public List<Term> getTerms() {
		return terms;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
