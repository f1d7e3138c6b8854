package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Row's measure policy (RowKt.rowMeasurePolicy) as a RowMeasurePolicy. */
public final class RowMeasurer {
    private RowMeasurer() {
    }

    public static RowMeasurePolicy rowPolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        return new RowMeasurePolicy(RowPolicies.rowPolicy(horizontalArrangement, verticalAlignment, composer, changed));
    }
}
