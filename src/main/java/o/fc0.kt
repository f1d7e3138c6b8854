package o

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * Compose CornerSize under the name rn0 and tm2 implement; a is its toPx, given the packed Size
 * and the density seen as an hl0.
 */
interface fc0 : CornerSize {
    fun a(size: Long, density: app.core.hl0): Float

    override fun toPx(shapeSize: Size, density: Density): Float =
        a(shapeSize.packedValue, app.core.hl0.of(density))
}
