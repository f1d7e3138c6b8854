package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** Modifier.weight in a Row or Column (RowScope/ColumnScope build this same LayoutWeightElement). */
public final class RowWeights {
    private RowWeights() {
    }

    /** Modifier.weight(1f) (fill = true). */
    public static Modifier weightOne() {
        return new LayoutWeightElement(1.0f, true);
    }

    /** Modifier.weight(1f), see weightOne. */
    public static Modifier fill() {
        return weightOne();
    }
}
