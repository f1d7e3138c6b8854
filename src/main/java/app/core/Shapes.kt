package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's theme shapes (ShapeTokens: small 10, medium 14). */
object Shapes {
    @JvmField val small = RoundedCornerShape(10.dp)
    @JvmField val medium = RoundedCornerShape(14.dp)
}
