// Stands in for the ie.ucd GUIDSL reader: one term of a GUIDSL pattern.
package ie.ucd.config.reading.guidsl.ast;

/**
 * N (mandatory), [N] (optional), N+ (many), N* (optional, many).
 */
public class Term {
	private final String name;
	private final boolean optional;
	private final boolean many;

	public Term(String name, boolean optional, boolean many) {
		this.name = name;
		this.optional = optional;
		this.many = many;
	}

	public String getName() {
		return name;
	}

	public boolean isOptional() {
		return optional;
	}

	public boolean isMany() {
		return many;
	}
}
