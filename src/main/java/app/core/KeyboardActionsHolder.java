/*
 * Holds a focus requester fixed at construction, plus a focus helper and a keyboard action set
 * assigned later.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionsHolder {
    public BufferDrainHelper focusManager;
    public final InputController focusRequester;
    public KeyboardActionSet keyboardActions;

    public KeyboardActionsHolder(InputController focusRequester) {
        this.focusRequester = focusRequester;
    }

    public final KeyboardActionSet getKeyboardActions() {
        KeyboardActionSet actions = this.keyboardActions;
        // Reading before keyboardActions is assigned throws Kotlin's uninitialized-property
        // exception; the throw null after it is never reached.
        if (actions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardActions");
            throw null;
        }
        return actions;
    }
}
