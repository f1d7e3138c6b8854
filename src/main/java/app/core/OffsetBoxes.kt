package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Compose's boxed Offset for Java callers (the first commit's `new bb2(packed)`): Java can't call
 * Offset's box-impl.
 */
object OffsetBoxes {
    /** The boxed Offset whose packed value is [packed] (x float bits high, y float bits low). */
    @JvmStatic
    fun box(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    /** The packed value of a boxed Offset (Java can't call Offset's unbox-impl). */
    @JvmStatic
    fun packed(offset: Any): Long = (offset as Offset).packedValue

    /** PointerInputChange.position, packed (Java can't call the mangled getter). */
    @JvmStatic
    fun position(change: PointerInputChange): Long = change.position.packedValue
}
