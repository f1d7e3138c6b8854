/*
 * Gives Java a static handle to Modifier.Companion for starting modifier chains.
 */
package app.core;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion). */
public final class ModifierRoot {
    private ModifierRoot() {
    }

    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
