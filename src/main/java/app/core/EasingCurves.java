package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Compose easing curves; DEFAULT is tween's default, FastOutSlowInEasing. */
public final class EasingCurves {
    public static final Easing DEFAULT = EasingKt.getFastOutSlowInEasing();

    private EasingCurves() {
    }
}
