/*
 * Holds every argument of one FileIo.appButton call so that Compose can run the button again
 * later; invoke hands them back to appButton with the composer it is given and returns Unit.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The restart block of FileIo.appButton: replays it with the resolved arguments (changed flags forced). */
public final class AppButtonBlock implements Function2 {
    /**
     * All fields are final and set once in the constructor, so every replay uses the arguments of
     * the first call, not newer ones.
     */
    private final Action onClick;
    private final Modifier modifier;
    private final boolean enabled;
    private final boolean busy;
    private final Shape shape;
    private final long containerColor;
    private final long contentColor;
    private final PaddingValues edges;
    private final Function3 content;
    private final int flags;
    private final int bits;

    public AppButtonBlock(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shape, long containerColor,
            long contentColor, PaddingValues edges, Function3 content, int flags, int bits) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.busy = busy;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.edges = edges;
        this.content = content;
        this.flags = flags;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // flags | 1 sets bit 0 before AppUiHelpers.spreadBits, while bits goes through unchanged;
        // the changed argument that Compose passes to invoke is never read.
        FileIo.appButton(this.onClick, this.modifier, this.enabled, this.busy, this.shape, this.containerColor, this.contentColor,
                this.edges, this.content, (Composer) composer, AppUiHelpers.spreadBits(this.flags | 1), this.bits);
        return Unit.INSTANCE;
    }
}
