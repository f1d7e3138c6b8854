package app.core;

import androidx.compose.ui.Modifier;

/** The empty Modifier (Modifier.Companion), see ModifierRoot. */
public final class BaseModifier {
    private BaseModifier() {
    }

    public static final Modifier.Companion INSTANCE = ModifierRoot.INSTANCE;
}
