/*
 * Lets Java code implement Compose's horizontal arrangement through g, which receives the density
 * as an hl0 rather than a plain Density.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Compose's Arrangement.Horizontal: g = arrange(density, totalSize, sizes, layoutDirection, outPositions). */
public interface hi extends Horizontal {
    void g(hl0 density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    @Override
    default void arrange(final Density density, final int totalSize, final int[] sizes, final LayoutDirection layoutDirection, final int[] outPositions) {
        // hl0.of reuses density when it already is an hl0. arrange returns nothing, so any
        // positions g computes must go into outPositions.
        g(hl0.of(density), totalSize, sizes, layoutDirection, outPositions);
    }
}
