/*
 * Measures one child for a given density and constraints passed as a long, and returns layout
 * info.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public interface MeasurePolicy extends NodeElement {
    LayoutInfo measure(Density density, LayoutChild measurable, long constraints);
}
