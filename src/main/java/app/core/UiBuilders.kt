package app.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose builders that take Dp/Color as plain floats/longs. */
object UiBuilders {
    /** modifier.border(width.dp, Color(color), shape). */
    @JvmStatic
    fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Color(argb): the packed value of the sRGB color with these ARGB bits. */
    @JvmStatic
    fun color(argb: Long): Long = Color(argb).value.toLong()

    /** tween(durationMillis, delayMillis, easing); mask bit 1 = delay, bit 2 = easing take their defaults. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, mask: Int): TweenSpec<Float> =
        if (mask and 4 != 0) tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis)
        else tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing)

    /** infiniteRepeatable(animation, repeatMode); mask bit 1 = repeatMode, bit 2 = initialStartOffset default. */
    @JvmStatic
    fun infiniteRepeatable(animation: TweenSpec<Float>, repeatMode: RepeatMode, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, if (mask and 2 != 0) RepeatMode.Restart else repeatMode)

    /** The app's section card StudyCard(title, subtitle, emphasized, extra, onExtra, content), see NoteComposables.kt. */
    @JvmStatic
    fun sectionCard(
        title: String, subtitle: String?, emphasized: Boolean, extra: Any?, onExtra: Any?, content: Function3<*, *, *, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) {
        ComposeCalls.studyCard(title, subtitle, emphasized, extra, onExtra, content, composer, changed, defaults)
    }
}
