package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode

/**
 * Compose's RadialGradient: colours as colour boxes (b40), optional stops, centre as a packed Offset
 * (unspecified = the draw centre, +Infinity = the draw size), radius (+Infinity = half the smaller
 * side), clamped. Shader and intrinsic size as Compose's.
 */
class ox2(colors: List<*>, private val stops: List<Float>?, center: Long, private val radius: Float) : ShaderBrush() {
    private val colors: List<Color> = colors.map { Color((it as b40).a.toULong()) }
    private val center = Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt()))

    override val intrinsicSize: Size
        get() = if (radius.isFinite()) Size(radius * 2, radius * 2) else Size.Unspecified

    override fun createShader(size: Size): Shader {
        val c = if (center.isUnspecified) size.center else Offset(
            if (center.x == Float.POSITIVE_INFINITY) size.width else center.x,
            if (center.y == Float.POSITIVE_INFINITY) size.height else center.y,
        )
        return RadialGradientShader(c, if (radius == Float.POSITIVE_INFINITY) size.minDimension / 2 else radius, colors, stops, TileMode.Clamp)
    }
}
