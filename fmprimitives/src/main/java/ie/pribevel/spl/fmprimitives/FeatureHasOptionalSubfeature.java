package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface FeatureHasOptionalSubfeature extends FeatureHasSubfeature {
}
