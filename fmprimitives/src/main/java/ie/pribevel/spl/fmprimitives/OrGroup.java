package ie.pribevel.spl.fmprimitives;

/**
 * @model
 */
public interface OrGroup extends FeatureGroup {
}
