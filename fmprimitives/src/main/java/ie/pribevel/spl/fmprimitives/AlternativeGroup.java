package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface AlternativeGroup extends FeatureGroup {
}
