/*
 * A Compose restart lambda: it keeps the arguments of one FileIo.backButton call, and each time
 * recomposition invokes it with a composer it calls backButton again with the same values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of FileIo.backButton: replays it with the resolved arguments (changed flags forced). */
public final class BackButtonBlock implements Function2 {
    private final Action onClick;
    private final Modifier modifier;
    private final float size;
    private final long tint;
    private final int flags;
    private final int bits;

    public BackButtonBlock(Action onClick, Modifier modifier, float size, long tint, int flags, int bits) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.tint = tint;
        this.flags = flags;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        FileIo.backButton(this.onClick, this.modifier, this.size, this.tint, (Composer) composer,
                AppUiHelpers.spreadBits(this.flags | 1), this.bits);
        return Unit.INSTANCE;
    }
}
