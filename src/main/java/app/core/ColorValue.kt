package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.lerp as lerpColors

/**
 * A Compose Color held as its packed value (Java can't hold the inline Color), with Color helpers.
 * One of the app's colour boxes: a b40 (the base, whose `a` is the same value); Color and
 * PackedColor extend it, so a box of any name passes a (b40) or (ColorValue) cast.
 */
open class ColorValue(@JvmField val value: Long) : b40(value) {
    companion object {
        /** Color.White. */
        @JvmField val white: Long = Color.White.value.toLong()

        /** Color.White: the same constant as b40.c in the app's twin gradient code (BoxStyleFunction). */
        @JvmField val shade: Long = b40.c

        /** Color.Transparent (= b40.f). */
        @JvmField val clear: Long = b40.f

        /** Color.Transparent. */
        @JvmField val CLEAR: Long = b40.f

        /** Color.White: the content colour on a filled (primary) button or selected chip. */
        @JvmField val INK: Long = b40.c

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** Color equality. */
        @JvmStatic
        fun isSame(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

        /** lerp(start, stop, fraction) of two colours. */
        @JvmStatic
        fun lerp(start: Long, stop: Long, fraction: Float): Long =
            lerpColors(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

        /** foreground.compositeOver(background). */
        @JvmStatic
        fun compositeOver(foreground: Long, background: Long): Long =
            Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()
    }
}
