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

    /**
     * The lowered quiz composables name Column's policy this way (QuizComposables): given a horizontal
     * alignment, this is the Column (Arrangement.Top, or Center for Arrangement.Center) with that
     * alignment.
     */
    public static RowMeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        Arrangement.Vertical vertical = arrangement instanceof Arrangement.HorizontalOrVertical
                ? (Arrangement.HorizontalOrVertical) arrangement : Arrangement.INSTANCE.getTop();
        return new RowMeasurePolicy(Columns.measurePolicy(vertical, horizontalAlignment, composer, changed));
    }
}
