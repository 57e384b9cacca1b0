package ie.pribevel.spl.vizconfig;

import ie.pribevel.spl.fmprimitives.FeatureModel;
import ie.ucd.config.reading.guidsl.GuidslLexer;
import ie.ucd.config.reading.guidsl.GuidslParser;
import ie.ucd.config.reading.guidsl.ToFMPrimitives;
import ie.ucd.config.reading.guidsl.ast.Model;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

/**
 * Load a Guidsl feature model file (conventionally *.m), and return an EMF
 * feature model object.
 */
public class GuidslFeatureModelLoader implements IFeatureModelLoader {

	/**
	 * Load a Guidsl feature model file, and return an EMF feature model object.
	 */
	@Override
	public FeatureModel loadFeatureModel(String fileName) {

		// This returns null when the file cannot be opened or read, when the parse is not valid, or
		// when recognition fails. It only returns a model when the parse is reported valid.
		try {
			GuidslLexer lexer = new GuidslLexer(new ANTLRInputStream(
					new FileInputStream(fileName)));
			GuidslParser parser = new GuidslParser(new CommonTokenStream(lexer));
			// Walk the AST now...
			Model fmm = parser.fmmodel();
			// Validity is asked after the parse, which is what records the errors.
			if (parser.isValidParse()) {
				System.out.println("Successfully parsed");
				System.out.println(fmm);
				// This converts the parsed AST into the EMF FeatureModel that the loader interface
				// promises.
				return new ToFMPrimitives().convert(fmm);
			} else {
				System.err.println("Parse failed");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (RecognitionException e) {
			e.printStackTrace();
		}
		return null;
	}
}
