package app.core;

import androidx.compose.runtime.ComposerKt;

/**
 * Compose runtime error reporting under the name runtime copies call.
 */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static void reportError(String message) {
        ComposerKt.composeImmediateRuntimeError(message);
    }
}
