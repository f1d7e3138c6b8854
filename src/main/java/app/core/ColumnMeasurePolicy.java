package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's measure policy under the type name ColumnMeasurePolicy (ColumnPolicy implements it). */
public interface ColumnMeasurePolicy extends MeasurePolicy {
}
