// Stands in for the ie.ucd GUIDSL reader: one constraint of a GUIDSL file.
package ie.ucd.config.reading.guidsl.ast;

/**
 * A constraint: its text as written (whitespace normalised) and its expression.
 */
public class Constraint {
	private final String text;
	private final Expression expression;

	public Constraint(String text, Expression expression) {
		this.text = text;
		this.expression = expression;
	}

	public String getText() {
		return text;
	}

	public Expression getExpression() {
		return expression;
	}
}
