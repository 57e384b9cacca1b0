package ie.pribevel.spl.proplogic;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Formula</b></em>'.
 * 
 * 
 * @see ie.pribevel.spl.proplogic.ProplogicPackage#getFormula()
 * @model
 * @generated
 */
public interface Formula extends EObject {

}
