/*
 * Reports the source as enabled exactly when the modifier node it wraps is attached, reading it by
 * casting the held source to Modifier.Node.
 */
package app.core;

import androidx.compose.ui.Modifier;
public final class BooleanSourceAdapter implements EnabledSource {
    public final SourceHolder source;

    public BooleanSourceAdapter(SourceHolder sourceHolder) {
        this.source = sourceHolder;
    }

    @Override
    public final boolean isEnabled() {
        return ((Modifier.Node) this.source).getNode().isAttached();
    }
}
