package app.core

import androidx.compose.ui.geometry.Offset

/**
 * Compose's boxed Offset for Java callers (the first commit's `new bb2(packed)`): Java can't call
 * Offset's box-impl.
 */
object OffsetBoxes {
    /** The boxed Offset whose packed value is [packed] (x float bits high, y float bits low). */
    @JvmStatic
    fun box(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
