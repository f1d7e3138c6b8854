package app.core

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** Shape builders. */
object ShapeFactory {
    /** All four corners rounded by radius dp (RoundedCornerShape(radius.dp)). */
    @JvmStatic
    fun rounded(radius: Int): ShapeSet {
        val corner = CornerSize(radius.dp)
        return ShapeSet(corner, corner, corner, corner)
    }
}
