package app.core;

/**
 * Forwards density and font scale to the layout host on every call, without caching.
 */
public final class MetricsDelegate implements DensityConverter {
    public final LayoutHost delegate;

    public MetricsDelegate(LayoutHost layoutHost) {
        this.delegate = layoutHost;
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }
}
