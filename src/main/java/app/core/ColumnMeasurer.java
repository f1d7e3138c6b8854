package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** Column's measure policy under the name ColumnMeasurer: Columns.measurePolicy. */
public final class ColumnMeasurer {
    private ColumnMeasurer() {
    }

    public static ColumnPolicy columnPolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return Columns.measurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }

    /**
     * The lowered quiz composables name Row's policy this way (QuizComposables): given a vertical
     * alignment, this is the Row (Arrangement.Start, or Center for Arrangement.Center) with that
     * alignment.
     */
    public static ColumnPolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Vertical verticalAlignment,
            Composer composer, int changed) {
        Arrangement.Horizontal horizontal = arrangement instanceof Arrangement.HorizontalOrVertical
                ? (Arrangement.HorizontalOrVertical) arrangement : Arrangement.INSTANCE.getStart();
        return new ColumnPolicy(RowPolicies.rowPolicy(horizontal, verticalAlignment, composer, changed));
    }
}
