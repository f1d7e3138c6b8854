package app.core;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Row's measure policy under the type name RowPolicy (RowMeasurePolicy implements it). */
public interface RowPolicy extends MeasurePolicy {
}
