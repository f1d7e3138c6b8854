package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Compose graphics helpers under the app name Graphics, each delegating to the one place it is written. */
public final class Graphics {
    private Graphics() {
    }

    /** Color(argb: Long). */
    public static long shiftToHighBits(long argb) {
        return ColorValues.shiftToHighBits(argb);
    }

    /** lerp(start, stop, fraction) of two colours. */
    public static long lerpColor(long start, long stop, float fraction) {
        return ColorValue.lerp(start, stop, fraction);
    }

    /** modifier.border(width.dp, color, shape). */
    public static Modifier border(float width, long color, Modifier modifier, Shape shape) {
        return UiBuilders.border(width, color, modifier, shape);
    }
}
