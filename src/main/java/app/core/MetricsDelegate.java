/*
 * Adapts a LookaheadCapablePlaceable to DensityConverter by forwarding density and font scale on
 * each call. Values are read live from the delegate rather than cached.
 */
package app.core;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
public final class MetricsDelegate implements DensityConverter {
    public final LookaheadCapablePlaceable delegate;

    public MetricsDelegate(LookaheadCapablePlaceable layoutHost) {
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
