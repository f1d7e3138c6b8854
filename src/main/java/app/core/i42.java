package app.core;

import androidx.compose.ui.Modifier;

/** Modifier.Companion (the empty Modifier) under its minified name. */
public final class i42 {
    public static final Modifier a = Modifier.Companion;

    private i42() {
    }
}
