/*
 * Forwards its four arguments untouched to RowMeasurer.rowPolicy and returns that
 * RowMeasurePolicy, the Row policy for the given arrangement and vertical alignment. The name
 * rowPolicy is only an alias and adds no logic.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Row's measure policy under the name RowLayouts: RowMeasurer.rowPolicy. */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowMeasurePolicy rowPolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return RowMeasurer.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
