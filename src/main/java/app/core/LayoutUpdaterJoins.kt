@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.core

import androidx.compose.ui.node.TouchBoundsExpansion
import androidx.compose.ui.unit.Constraints

/** TouchBoundsExpansion.None; Java sees its packed Long. */
@JvmName("touchBoundsExpansionNone")
fun touchBoundsExpansionNone(): TouchBoundsExpansion = TouchBoundsExpansion.None

/**
 * Compose's Constraints(...) with default arguments, packed. GUESS: the two ints are minWidth and
 * minHeight; the mask bits are those of Constraints$default (1 minWidth, 2 maxWidth, 4 minHeight,
 * 8 maxHeight); maxWidth and maxHeight are always their defaults (Infinity).
 */
object i90 {
    @JvmStatic
    @JvmName("b")
    fun b(minWidth: Int, minHeight: Int, mask: Int): Constraints =
        Constraints(
            minWidth = if (mask and 1 != 0) 0 else minWidth,
            minHeight = if (mask and 4 != 0) 0 else minHeight,
        )
}

/**
 * Compose foundation's PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl with update routed
 * through show(sourceCenter, magnifierCenter) (packed Offsets; the zoom is NaN, unspecified).
 */
internal open class MagnifierBridge(magnifier: android.widget.Magnifier) :
    androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl(magnifier) {
    open fun show(sourceCenter: Long, magnifierCenter: Long) {
        super.update(
            androidx.compose.ui.geometry.Offset(sourceCenter),
            androidx.compose.ui.geometry.Offset(magnifierCenter),
            Float.NaN,
        )
    }

    override fun update(
        sourceCenter: androidx.compose.ui.geometry.Offset,
        magnifierCenter: androidx.compose.ui.geometry.Offset,
        zoom: Float,
    ) = show(sourceCenter.packedValue, magnifierCenter.packedValue)
}
