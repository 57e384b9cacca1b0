// Stands in for the ie.ucd GUIDSL reader: a propositional expression of a GUIDSL constraint.
package ie.ucd.config.reading.guidsl.ast;

import java.util.Collections;
import java.util.List;

/**
 * A feature name, or an operator ("not", "and", "or", "implies", "iff") with its operands.
 */
public class Expression {
	private final String name;
	private final String operator;
	private final List<Expression> operands;

	public Expression(String name) {
		this.name = name;
		this.operator = null;
		this.operands = Collections.emptyList();
	}

	public Expression(String operator, List<Expression> operands) {
		this.name = null;
		this.operator = operator;
		this.operands = operands;
	}

	/** The feature name, or null for an operator. */
	public String getName() {
		return name;
	}

	public String getOperator() {
		return operator;
	}

	public List<Expression> getOperands() {
		return operands;
	}
}
