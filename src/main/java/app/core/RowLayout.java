/*
 * Passes the arrangement, vertical alignment, composer and changed flags unchanged to
 * RowMeasurer.rowPolicy, which returns Compose's Row measure policy wrapped in a RowMeasurePolicy.
 * This class adds no logic of its own.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Row's measure policy under the name RowLayout: RowMeasurer.rowPolicy. */
public final class RowLayout {
    private RowLayout() {
    }

    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return RowMeasurer.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
