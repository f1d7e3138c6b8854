package app.core

import androidx.compose.ui.graphics.Color

/** A Compose Color held as its packed value (Java can't hold the inline Color), with Color helpers. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** Color.White. */
        @JvmField val white: Long = Color.White.value.toLong()

        /** color.copy(alpha = alpha). */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
