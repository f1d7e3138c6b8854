package app.core;

import androidx.compose.ui.unit.Density;

/** Compose's Density. O = toPx of a Dp given as its float value (value times density). */
public interface hl0 extends Density {
    default float O(final float dp) {
        return dp * getDensity();
    }

    /** toPx of a Dp given as its float value, the same as O. */
    default float x(final float dp) {
        return O(dp);
    }

    /** The density itself when it is an hl0, else an hl0 reading the same density and font scale. */
    static hl0 of(final Density density) {
        if (density instanceof hl0) {
            return (hl0) density;
        }
        return new hl0() {
            @Override
            public float getDensity() {
                return density.getDensity();
            }

            @Override
            public float getFontScale() {
                return density.getFontScale();
            }
        };
    }
}
