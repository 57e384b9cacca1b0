// Stands in for the ie.ucd GUIDSL reader: the grammar of GUIDSL feature-model files (*.m),
// building an ie.ucd.config.reading.guidsl.ast.Model.
grammar Guidsl;

@header {
package ie.ucd.config.reading.guidsl;

import ie.ucd.config.reading.guidsl.ast.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
}

@lexer::header {
package ie.ucd.config.reading.guidsl;
}

@lexer::members {
	boolean errors = false;

	@Override
	public void reportError(RecognitionException e) {
		errors = true;
		super.reportError(e);
	}
}

@members {
	private boolean errors = false;

	@Override
	public void reportError(RecognitionException e) {
		errors = true;
		super.reportError(e);
	}

	/**
	 * True when neither the lexer nor the parser reported an error in what has been parsed.
	 */
	public boolean isValidParse() {
		return !errors && !((GuidslLexer) input.getTokenSource()).errors;
	}

	/** The tokens from start to stop as written, each run of whitespace and comments one space. */
	private String text(Token start, Token stop) {
		StringBuilder text = new StringBuilder();
		for (int i = start.getTokenIndex(); i <= stop.getTokenIndex(); i++) {
			Token token = input.get(i);
			if (token.getChannel() == Token.DEFAULT_CHANNEL)
				text.append(token.getText());
			else if (text.charAt(text.length() - 1) != ' ')
				text.append(' ');
		}
		return text.toString();
	}
}

fmmodel returns [Model value]
@init { $value = new Model(); }
	:	( production { $value.getProductions().add($production.value); } )+
		( '%%' ( constraint { $value.getConstraints().add($constraint.value); } )* )?
		EOF
	;

production returns [Production value]
	:	ID { $value = new Production($ID.text); }
		':' p=pattern { $value.getPatterns().add($p.value); }
		( '|' q=pattern { $value.getPatterns().add($q.value); } )* ';'
	;

pattern returns [Pattern value]
@init { $value = new Pattern(); }
	:	( term { $value.getTerms().add($term.value); } )+ ( '::' ID { $value.setName($ID.text); } )?
	;

term returns [Term value]
@init { boolean optional = false, many = false; }
	:	( '[' n=ID ']' { optional = true; }
		| n=ID ( '+' { many = true; } | '*' { optional = true; many = true; } )?
		)
		{ $value = new Term($n.text, optional, many); }
	;

constraint returns [Constraint value]
	:	e=iffExpr ';' { $value = new Constraint(text($e.start, $e.stop), $e.value); }
	;

iffExpr returns [Expression value]
	:	a=impliesExpr { $value = $a.value; }
		( 'iff' b=impliesExpr { $value = new Expression("iff", Arrays.asList($value, $b.value)); } )*
	;

impliesExpr returns [Expression value]
	:	a=orExpr { $value = $a.value; }
		( 'implies' b=impliesExpr { $value = new Expression("implies", Arrays.asList($value, $b.value)); } )?
	;

orExpr returns [Expression value]
@init { List<Expression> operands = new ArrayList<Expression>(); }
	:	a=andExpr { operands.add($a.value); } ( 'or' b=andExpr { operands.add($b.value); } )*
		{ $value = operands.size() == 1 ? operands.get(0) : new Expression("or", operands); }
	;

andExpr returns [Expression value]
@init { List<Expression> operands = new ArrayList<Expression>(); }
	:	a=notExpr { operands.add($a.value); } ( 'and' b=notExpr { operands.add($b.value); } )*
		{ $value = operands.size() == 1 ? operands.get(0) : new Expression("and", operands); }
	;

notExpr returns [Expression value]
	:	'not' a=notExpr { $value = new Expression("not", Arrays.asList($a.value)); }
	|	ID { $value = new Expression($ID.text); }
	|	'(' e=iffExpr ')' { $value = $e.value; }
	;

ID	:	('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '0'..'9' | '_')* ;

WS	:	(' ' | '\t' | '\r' | '\n')+ { $channel = HIDDEN; } ;

LINE_COMMENT
	:	'//' ~('\n' | '\r')* { $channel = HIDDEN; } ;

BLOCK_COMMENT
	:	'/*' ( options {greedy=false;} : . )* '*/' { $channel = HIDDEN; } ;

// The annotation section runs to the end of the file and is skipped.
ANNOTATIONS
	:	'##' ( options {greedy=true;} : . )* { skip(); } ;
