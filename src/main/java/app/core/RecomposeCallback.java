/*
 * Recomposition callback that re-runs one of two composables with the stored content: kind 0 calls
 * ChipButton, and any other kind calls AddNoteButton. The Integer argument is unboxed but ignored.
 * The stored changed flags, with bit 1 set, are passed through ComposeFlags.spreadBits.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCallback implements Function2 {
    public final Action content;
    public final int changed;
    public final int kind;

    public RecomposeCallback(int changedFlags, int kind, Action composableContent) {
        this.kind = kind;
        this.content = composableContent;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) integer).intValue();

                ChapterComposablesKt.ChipButton(content, composer2, ComposeFlags.spreadBits(changed | 1));

                break;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) integer).intValue();

                NoteUtils.AddNoteButton(content, composer3, ComposeFlags.spreadBits(changed | 1));

                break;
        }
        return Unit.INSTANCE;
    }
}
