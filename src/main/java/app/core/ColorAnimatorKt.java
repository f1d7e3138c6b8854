/*
 * Passes a packed target colour plus the composer, changed flags and default mask unchanged to
 * ColorAnimations.animateColor, which animates toward the target and remembers its state wrapper.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;

/** animateColorAsState under the name ColorAnimatorKt: ColorAnimations.animateColor. */
public final class ColorAnimatorKt {
    private ColorAnimatorKt() {
    }

    /**
     * Call only during composition, with the caller's current composer.
     */
    public static AnimatedState animateColor(long targetValue, AnimationSpec animationSpec, String label, Composer composer, int changed, int defaults) {
        return ColorAnimations.animateColor(targetValue, animationSpec, label, composer, changed, defaults);
    }
}
