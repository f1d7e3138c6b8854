package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

/** Library helpers under the app name AppUtils5, each delegating to the real API. */
public final class AppUtils5 {
    private AppUtils5() {
    }

    /** tween(durationMillis, delayMillis, easing); mask bit 1 = delay, bit 2 = easing (FastOutSlowIn) take their defaults. */
    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return UiBuilders.tween(durationMillis, delayMillis, (mask & 4) != 0 ? EasingCurves.DEFAULT : easing, mask);
    }

    /** The same tween, for colours. */
    public static ColorTween colorTween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return new ColorTween(tween(durationMillis, delayMillis, easing, mask));
    }

    /** modifier.border(width.dp, color, shape). */
    public static Modifier border(float width, long color, Modifier modifier, Shape shape) {
        return UiBuilders.border(width, color, modifier, shape);
    }

    /** modifier.border(width.dp, color, shape). */
    public static Modifier withBorder(float width, long color, Modifier modifier, Shape shape) {
        return border(width, color, modifier, shape);
    }

    /** lerp(start, stop, fraction) of two colours. */
    public static long lerpColor(long start, long stop, float fraction) {
        return ColorValue.lerp(start, stop, fraction);
    }

    /** foreground.compositeOver(background) (material3's surfaceColorAtElevation blend). */
    public static long blendOklabColors(long foreground, long background) {
        return ColorValue.compositeOver(foreground, background);
    }

    /** Rect.toAndroidRect(). */
    public static android.graphics.Rect toRect(Rect2 rect) {
        return new android.graphics.Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }

    /** Rect.toAndroidRectF(). */
    public static android.graphics.RectF toRectF(Rect2 rect) {
        return new android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** kotlinx.coroutines' checkParallelism. */
    public static void checkParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
    }

    /** The batch-delete dialog's confirm-button content (a RowScope lambda), see ScreenLambdaContents. */
    public static final kotlin.jvm.functions.Function3 PROFILE_SPEC_V2 = ScreenLambdaContents.confirmDelete;

    /** GUESS composable (ActionRunner kind 1), see ActionHandler2Joins.ProgressIndicator. */
    public static void ProgressIndicator(String text, float fraction, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.ProgressIndicator(text, fraction, composer, changed);
    }

    /** GUESS composable (ContentBlock kind 1), see ActionHandler2Joins.StatusCard. */
    public static void StatusCard(String title, String subtitle, boolean expanded, String status, kotlin.jvm.functions.Function2 content, i60 icon, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        ActionHandler2Joins.StatusCard(title, subtitle, expanded, status, content, icon, composer, changed, defaults);
    }

    /** GUESS composable (QuizPageContent), see QuizPageJoins.QuestionGenerationPanel. */
    public static void QuestionGenerationPanel(BookItem source, Chapter chapter, boolean busy, Action generate, kotlin.jvm.functions.Function1 onResult, java.util.List existing, String label, boolean more, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        QuizPageJoins.QuestionGenerationPanel(source, chapter, busy, generate, onResult, existing, label, more, composer, changed, defaults);
    }
}
