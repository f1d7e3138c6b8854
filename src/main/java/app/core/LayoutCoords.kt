package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates members on packed values, for Java callers (the real ones take and return inline classes). */
object LayoutCoords {
    /** size: width in the high 32 bits, height in the low. */
    @JvmStatic
    fun size(coordinates: LayoutCoordinates): Long {
        val size = coordinates.size
        return (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
    }

    /** localToRoot(offset) on packed float bits. */
    @JvmStatic
    fun localToRoot(coordinates: LayoutCoordinates, offset: Long): Long {
        val p = coordinates.localToRoot(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
        return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
