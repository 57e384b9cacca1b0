package ie.pribevel.spl.emf.config;

/**
 * Who made a configuration decision: the user, the model, or the engine as a consequence of one
 * of them.
 */
public enum ConfigurationSource {
	USER, USERCONSEQUENCE, MODEL, MODELCONSEQUENCE
}
