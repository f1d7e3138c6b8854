/*
 * Colours are converted once at construction, while the coordinates are decoded from the two longs
 * on every read. Both intrinsicSize and createShader work from those decoded floats, and only
 * createShader sees the draw size.
 */
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.abs

/**
 * Compose's LinearGradient: colours as colour boxes (b40), optional stops, start and end as packed
 * Offsets (x high, y low; +Infinity = the draw size), clamped. Shader and intrinsic size as Compose's.
 */
class zs1(colors: List<*>, private val stops: List<Float>?, private val start: Long, private val end: Long) : ShaderBrush() {
    /**
     * Each element must be a b40, or construction throws ClassCastException. Its a field is read
     * as the Color's unsigned bit pattern.
     */
    private val colors: List<Color> = colors.map { Color((it as b40).a.toULong()) }

    private val startX get() = Float.fromBits((start shr 32).toInt())
    private val startY get() = Float.fromBits(start.toInt())
    private val endX get() = Float.fromBits((end shr 32).toInt())
    private val endY get() = Float.fromBits(end.toInt())

    /**
     * Example: start (0, 0) and end (100, +Infinity) give width 100 and height NaN, since a side
     * is known only when both of its ends are finite.
     */
    override val intrinsicSize: Size
        get() = Size(
            if (startX.isFinite() && endX.isFinite()) abs(startX - endX) else Float.NaN,
            if (startY.isFinite() && endY.isFinite()) abs(startY - endY) else Float.NaN,
        )

    override fun createShader(size: Size): Shader {
        val sx = if (startX == Float.POSITIVE_INFINITY) size.width else startX
        val sy = if (startY == Float.POSITIVE_INFINITY) size.height else startY
        val ex = if (endX == Float.POSITIVE_INFINITY) size.width else endX
        val ey = if (endY == Float.POSITIVE_INFINITY) size.height else endY
        return LinearGradientShader(Offset(sx, sy), Offset(ex, ey), colors, stops, TileMode.Clamp)
    }
}
