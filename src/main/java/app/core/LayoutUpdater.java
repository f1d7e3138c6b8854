/*
 * Two-argument callback that takes a Composer and replays FileUtils.updateSelectionHandles with
 * the modifier, scale, time and flag values captured at construction.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LayoutUpdater extends Lambda implements BinaryFunction {
    public final Modifier node;
    public final float scale;
    public final long time;
    public final int changed;
    public final int defaults;

    public LayoutUpdater(Modifier composeModifier, float f, long j, int i, int i2) {
        super(2);
        this.node = composeModifier;
        this.scale = f;
        this.time = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The integer argument is ignored; the captured changed value gets its lowest bit set and
        // goes through ComposeFlags.updateChangedFlags, while defaults passes through unchanged.
        int updatedFlags = ComposeFlags.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        FileUtils.updateSelectionHandles(this.node, this.scale, this.time, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
