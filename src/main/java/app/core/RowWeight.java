package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Modifier.weight(1f) inside a Row (fill = true): the LayoutWeightElement RowScope adds. */
public final class RowWeight {
    private RowWeight() {
    }

    public static Modifier fill() {
        return new LayoutWeightElement(1.0f, true);
    }
}
