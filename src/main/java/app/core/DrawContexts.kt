package app.core

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/** DrawContext members whose Size parameter Java can't pass (inline class): the size as its packed long. */
object DrawContexts {
    /** context.size = Size(width, height), the two floats packed high/low in [size]. */
    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
    }
}
