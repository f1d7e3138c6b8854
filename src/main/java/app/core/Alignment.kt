package app.core

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Compose's Alignment under the name Java alignments implement (BiasAbsoluteAlignment): they give
 * align over packed sizes (width << 32 | height) and return a packed offset; the real
 * align(IntSize, IntSize, LayoutDirection) calls it.
 */
interface Alignment : androidx.compose.ui.Alignment {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val packed = align(
            (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL),
            (space.width.toLong() shl 32) or (space.height.toLong() and 0xffffffffL),
            layoutDirection
        )
        return IntOffset((packed shr 32).toInt(), packed.toInt())
    }
}
