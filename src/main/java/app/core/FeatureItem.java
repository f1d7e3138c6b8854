package app.core;

/** A tile on the home screen's feature grid; FeatureRouter opens what its id names. */
public final class FeatureItem {
    public final String id;

    public FeatureItem(String id) {
        this.id = id;
    }
}
