package app.core;

import kotlin.jvm.functions.Function1;

public abstract class AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing) with the mask's defaults, see UiBuilders.tween. */
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int delayMillis, androidx.compose.animation.core.Easing easing, int mask) {
        return UiBuilders.tween(durationMillis, delayMillis, easing, mask);
    }

    /** infiniteRepeatable(animation, repeatMode) with the mask's defaults, see UiBuilders.infiniteRepeatable. */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec repeatable(androidx.compose.animation.core.TweenSpec animation, androidx.compose.animation.core.RepeatMode repeatMode, int mask) {
        return UiBuilders.infiniteRepeatable(animation, repeatMode, mask);
    }

    /** modifier.border(width.dp, Color(color), shape), see UiBuilders.border. */
    public static androidx.compose.ui.Modifier border(int width, long color, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return UiBuilders.border(width, color, modifier, shape);
    }
}
