package app.core

/** Colour conversions the colour helpers call, each done by androidx.core's ColorUtils. */
object ColorMath {
    /** ARGB colour of an XYZ triple on the 0..100 scale: ColorUtils.XYZToColor. */
    @JvmStatic
    fun argbFromXyz(x: Float, y: Float, z: Float): Int =
        androidx.core.graphics.ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())

    /** color.copy(alpha = alpha), see ColorValue.withAlpha. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ColorValue.withAlpha(alpha, color)
}
