package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.radialGradient over the app's pairs (fraction, colour box) with a packed centre. */
object RadialGradients {
    @JvmStatic
    fun fromPairs(stops: Array<out LabelPair>, center: Long, radius: Float): Brush =
        Brush.radialGradient(
            *stops.map { (it.first as Number).toFloat() to Color((it.second as b40).a.toULong()) }.toTypedArray(),
            center = Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())),
            radius = radius,
        )
}
