/*
 * Keeps a composable and its changed flags so the composer can redraw it later; invoke disregards
 * its own flags argument.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A restart lambda by kind: kind 3 replays ChipStyles.StatusSwatch(composable) with the caller's
 * changed flags (forced).
 */
public final class RestartLambda implements Function2 {
    public final Function2 composable;
    public final int changed;
    public final int kind;

    public RestartLambda(Function2 composable, int changed, int kind) {
        this.composable = composable;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Setting bit 1 marks the replay as forced: for changed 4, spreadBits receives 5, and its
        // result becomes StatusSwatch's flags.
        ChipStyles.StatusSwatch(this.composable, (Composer) composer, AppUiHelpers.spreadBits(this.changed | 1));
        return Unit.INSTANCE;
    }
}
