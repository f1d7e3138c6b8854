/*
 * Draws a dialog text button with a fixed label. Clicking it writes a preset boolean into a
 * Compose state, so a dialog bound to that state can be closed by the button.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 22: a dialog's dismiss button: state = value. GUESS: label "取消". */
public final class StateToggleContent implements Function2 {
    public final int kind;
    public final MutableState state;
    public final boolean value;

    public StateToggleContent(int kind, MutableState state, boolean value) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The click lambda writes the same stored value on every click, and invoke never reads
        // kind.
        SpeechSectionsKt.DialogTextButton("\u53d6\u6d88", () -> {
            this.state.setValue(this.value);
            return Unit.INSTANCE;
        }, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
