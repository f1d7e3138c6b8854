package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's measure policy under the type name RowLayoutPolicy (RowMeasurePolicy implements it). */
public interface RowLayoutPolicy extends MeasurePolicy {
}
