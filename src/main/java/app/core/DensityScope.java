/*
 * Read access to a density, a long-packed size and a layout direction.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface DensityScope {
    Density getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
