// Stands in for the ie.ucd GUIDSL reader: one production of a GUIDSL file.
package ie.ucd.config.reading.guidsl.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * Name ':' pattern ('|' pattern)* ';'
 */
public class Production {
	private final String name;
	private final List<Pattern> patterns = new ArrayList<Pattern>();

	public Production(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<Pattern> getPatterns() {
		return patterns;
	}
}
