package app.core;

import androidx.compose.foundation.text.KeyboardActions;

/** The keyboard actions KeyboardActionsHolder runs: holds Compose's KeyboardActions. */
public final class KeyboardActionSet {
    public final KeyboardActions actions;

    public KeyboardActionSet(KeyboardActions actions) {
        this.actions = actions;
    }
}
