/*
 * Builds in memory a formula set over two variables that uses And, Or, Not, Implies and Iff, and
 * checks that each variable's list of accesses follows the VariableAccess objects that point at
 * it. It then saves the set as XMI in a temporary folder and reads it back through a fresh
 * resource set. The loaded tree is walked node by node, checking each node's class, the
 * containment reference that holds it, and both ends of every variable access. newResourceSet,
 * access, child and assertAccess are the helpers for that walk.
 */
package ie.pribevel.spl.proplogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ie.pribevel.spl.proplogic.ProplogicPackage.Literals;

/**
 * Builds a set of formulas using every operator, saves it as XMI and loads it back.
 */
public class ProplogicModelTest {

	/**
	 * The rule creates a new folder before each test and deletes it afterwards, so the saved
	 * formulas.xmi does not outlive the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final ProplogicFactory F = ProplogicFactory.eINSTANCE;

	/**
	 * Each call gives a separate resource set, so loading through a new one reads the file rather
	 * than returning the resource used for saving. The XMI factory is bound to the "xmi"
	 * extension, and the package to its namespace URI so that element types can be resolved on
	 * load.
	 */
	private static ResourceSet newResourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		rs.getPackageRegistry().put(ProplogicPackage.eNS_URI, ProplogicPackage.eINSTANCE);
		return rs;
	}

	/**
	 * Each use of a variable needs its own VariableAccess, because operand lists are containments
	 * and an EObject has only one container; adding the same access object twice would move it.
	 */
	private static VariableAccess access(Variable v) {
		VariableAccess va = F.createVariableAccess();
		va.setVariable(v);
		return va;
	}

	/** Checks the class of o and the metamodel feature that contains it. */
	private static <T> T child(Class<T> type, EObject o, EReference containment) {
		// Passing null as containment asserts that o is a root of its resource, since a root
		// object has no containment feature.
		assertTrue("expected " + type.getSimpleName() + " but was " + o, type.isInstance(o));
		assertSame(containment, o.eContainmentFeature());
		return type.cast(o);
	}

	/**
	 * Checks both ends of the reference: the access points at the variable, and the variable lists
	 * that same access.
	 */
	private static void assertAccess(Variable expected, EObject o, EReference containment) {
		VariableAccess va = child(VariableAccess.class, o, containment);
		assertSame(expected, va.getVariable());
		assertTrue(expected.getVariableAccess().contains(va));
	}

	@Test
	public void saveAndLoadRoundTrip() throws Exception {
		// (a & b) -> (!a | b)  <->  a
		SetOfFormulas set = F.createSetOfFormulas();
		set.setName("example");
		set.setDescription("all operators");
		Variable a = F.createVariable();
		a.setName("a");
		Variable b = F.createVariable();
		b.setName("b");
		set.getVariables().add(a);
		set.getVariables().add(b);

		And and = F.createAnd();
		and.getNAryOperands().add(access(a));
		and.getNAryOperands().add(access(b));
		Not not = F.createNot();
		not.getUnaryOperands().add(access(a));
		Or or = F.createOr();
		or.getNAryOperands().add(not);
		or.getNAryOperands().add(access(b));
		Implies implies = F.createImplies();
		implies.getBinaryOperands().add(and);
		implies.getBinaryOperands().add(or);
		Iff iff = F.createIff();
		iff.getBinaryOperands().add(implies);
		iff.getBinaryOperands().add(access(a));
		set.getFormulas().add(iff);

		// the opposite end is maintained in memory
		assertEquals(3, a.getVariableAccess().size());
		assertEquals(2, b.getVariableAccess().size());
		// The two references are declared as each other's opposite, which is what keeps the counts
		// above in step: a is used in And, Not and Iff (3), b in And and Or (2).
		assertSame(Literals.VARIABLE__VARIABLE_ACCESS, Literals.VARIABLE_ACCESS__VARIABLE.getEOpposite());

		// A file URI built from the absolute path, so saving does not depend on the working
		// directory.
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "formulas.xmi").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(set);
		// An empty options map saves with the default XMI settings.
		out.save(Collections.emptyMap());

		// The true argument loads the resource from the file on demand.
		Resource in = newResourceSet().getResource(uri, true);
		assertEquals(1, in.getContents().size());
		// The set was added directly to the resource contents, so it is checked as a root with no
		// containment feature.
		SetOfFormulas loaded = child(SetOfFormulas.class, in.getContents().get(0), null);
		assertEquals("example", loaded.getName());
		assertEquals("all operators", loaded.getDescription());

		assertEquals(2, loaded.getVariables().size());
		// Variables come back in the order they were added, a before b, which the name checks
		// below rely on.
		Variable la = loaded.getVariables().get(0);
		Variable lb = loaded.getVariables().get(1);
		assertSame(Literals.SET_OF_FORMULAS__VARIABLES, la.eContainmentFeature());
		assertEquals("a", la.getName());
		assertEquals("b", lb.getName());
		// The same 3 and 2 accesses as before saving, so the opposite end is rebuilt on load as
		// well.
		assertEquals(3, la.getVariableAccess().size());
		assertEquals(2, lb.getVariableAccess().size());

		assertEquals(1, loaded.getFormulas().size());
		Iff lIff = child(Iff.class, loaded.getFormulas().get(0), Literals.SET_OF_FORMULAS__FORMULAS);
		assertEquals(2, lIff.getBinaryOperands().size());
		Implies lImplies = child(Implies.class, lIff.getBinaryOperands().get(0), Literals.BINARY_OPERATOR__BINARY_OPERANDS);
		// The second operand of Iff is the bare access to a, not another operator.
		assertAccess(la, lIff.getBinaryOperands().get(1), Literals.BINARY_OPERATOR__BINARY_OPERANDS);

		assertEquals(2, lImplies.getBinaryOperands().size());
		And lAnd = child(And.class, lImplies.getBinaryOperands().get(0), Literals.BINARY_OPERATOR__BINARY_OPERANDS);
		Or lOr = child(Or.class, lImplies.getBinaryOperands().get(1), Literals.BINARY_OPERATOR__BINARY_OPERANDS);

		assertEquals(2, lAnd.getNAryOperands().size());
		assertAccess(la, lAnd.getNAryOperands().get(0), Literals.NARY_OPERATOR__NARY_OPERANDS);
		assertAccess(lb, lAnd.getNAryOperands().get(1), Literals.NARY_OPERATOR__NARY_OPERANDS);

		assertEquals(2, lOr.getNAryOperands().size());
		Not lNot = child(Not.class, lOr.getNAryOperands().get(0), Literals.NARY_OPERATOR__NARY_OPERANDS);
		assertAccess(lb, lOr.getNAryOperands().get(1), Literals.NARY_OPERATOR__NARY_OPERANDS);
		assertEquals(1, lNot.getUnaryOperands().size());
		assertAccess(la, lNot.getUnaryOperands().get(0), Literals.UNARY_OPERATOR__UNARY_OPERANDS);
		// Not sits in the Or's operand list, so its container must be the loaded Or.
		assertSame(lOr, lNot.eContainer());
	}
}
