package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Compose values Java can't unbox (inline classes), for DragTransform's transform-gesture callback. */
object DragTransformJoins {
    /** A boxed Offset's packed value (x float bits high, y float bits low). */
    @JvmStatic
    fun packed(offset: Any?): Long {
        val value = offset as Offset
        return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** PointerInputScope.size packed as IntSize is (width high, height low). */
    @JvmStatic
    fun size(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xFFFFFFFFL)
}
