package app.core;

import androidx.compose.ui.Modifier;

/** Modifier.Companion (the empty Modifier) under the app name Applier. */
public final class Applier {
    public static final Modifier.Companion EMPTY = Modifier.Companion;

    private Applier() {
    }
}
