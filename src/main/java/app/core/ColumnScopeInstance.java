package app.core;

import androidx.compose.ui.Modifier;

/** Compose's ColumnScope instance as the quiz card calls it: weight(modifier, fill) is Modifier.weight(1f, fill). */
public final class ColumnScopeInstance {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();

    private ColumnScopeInstance() {
    }

    public Modifier weight(Modifier modifier, boolean fill) {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, fill);
    }
}
