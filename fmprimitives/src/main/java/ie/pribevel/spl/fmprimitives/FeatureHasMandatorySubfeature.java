package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface FeatureHasMandatorySubfeature extends FeatureHasSubfeature {
}
