/*
 * measurePolicy passes its arguments to ColumnPolicies.create, which asks
 * ColumnKt.columnMeasurePolicy and wraps that MeasurePolicy in a new ColumnPolicy for each call.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** The lowered Column's measure policy (ColumnPolicies.columnPolicy) as a ColumnPolicy. */
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy measurePolicy(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            Composer composer, int changed) {
        return ColumnPolicies.create(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
