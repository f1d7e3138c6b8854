/*
 * Holds the arguments of one drawIcon call so that Compose can run that call again when its group
 * recomposes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of FileIo.drawIcon: replays it with the same arguments (changed flags forced). */
public final class DecorateBlock implements Function2 {
    private final Modifier modifier;
    private final Function1 paint;
    private final int changed;

    public DecorateBlock(Modifier modifier, Function1 paint, int changed) {
        this.modifier = modifier;
        this.paint = paint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The stored changed flags get their low bit set before going through spreadBits. The
        // composer comes from invoke's first argument, and the incoming flags argument is ignored.
        FileIo.drawIcon(this.modifier, this.paint, (Composer) composer, AppUiHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
