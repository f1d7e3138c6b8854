package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

/**
 * Brush.horizontalGradient / verticalGradient for Java callers: colors are the app's colour boxes
 * (b40); a set mask bit (2 start, 4 end, 8 tileMode) takes that parameter's default.
 */
object GradientBridge {
    private fun colorsOf(colors: List<*>): List<Color> = colors.map { Color((it as b40).a.toULong()) }

    @JvmStatic
    fun horizontal(colors: List<*>, startX: Float, endX: Float, mask: Int): Brush =
        Brush.horizontalGradient(
            colorsOf(colors),
            if (mask and 2 != 0) 0.0f else startX,
            if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX,
            TileMode.Clamp,
        )

    @JvmStatic
    fun vertical(colors: List<*>, startY: Float, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(
            colorsOf(colors),
            if (mask and 2 != 0) 0.0f else startY,
            if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
            TileMode.Clamp,
        )
}
