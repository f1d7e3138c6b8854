/*
 * A tween animation spec keyed on two ints and a FloatTransform, and compared and hashed on all
 * three.
 */
package app.core;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedTweenSpec;

public final class RenderKey implements DurationBasedAnimationSpec {
    public final int width;
    public final int height;
    public final FloatTransform style;

    public RenderKey(int width, int height, FloatTransform style) {
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RenderKey) {
            RenderKey k = (RenderKey) obj;
            return k.width == width && k.height == height && CoreUtils.areEqual(k.style, style);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Calls style.hashCode(), so style must not be null; width 2 and height 3 give 31 * (62 +
        // h) + 3, where h is the style's hash.
        return 31 * (31 * width + style.hashCode()) + height;
    }

    @Override
    public final VectorizedDurationBasedAnimationSpec vectorize(TwoWayConverter context) {
        // The converter goes unused; VectorizedTweenSpec takes width as its duration and height as
        // its delay in milliseconds, with style.transform as its easing.
        return new VectorizedTweenSpec(this.width, this.height, this.style::transform);
    }
}
