package ie.pribevel.spl.emf.config;

import java.util.Observable;

/**
 * A model whose primitives a configuration engine follows. Observers of the primitives
 * observable hear of each configuration change.
 */
public interface ConfiguringModel {

	Observable getPrimitivesObservable();

	/**
	 * Starts the configuration engine on the model's current primitives.
	 */
	void initializeConfigurator();
}
