package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

/**
 * Compose's DrawScope under the app name, with the minified members the lowered draw lambdas call
 * (Java can't call DrawScope's mangled ones). drawBehind (androidx.compose.ui.draw.a.a) hands these
 * lambdas an [AppDrawScope] around the real scope.
 */
interface DrawScope : androidx.compose.ui.graphics.drawscope.DrawScope {
    /** dp.toPx(). */
    fun x(dp: Float): Float = dp.dp.toPx()

    /** size, packed (width bits high, height bits low). */
    fun d(): Long = packSize(size)

    /** drawCircle(brush, radius, center). */
    fun g(brush: Brush, radius: Float, center: Long) = drawCircle(brush, radius, unpackOffset(center))

    companion object {
        /**
         * drawRect(brush, topLeft, size, alpha, style); a set mask bit (2 topLeft, 4 size, 8 alpha,
         * 16 style) takes that parameter's default.
         */
        @JvmStatic
        fun G(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else unpackOffset(topLeft)
            scope.drawRect(
                brush,
                origin,
                if (mask and 4 != 0) defaultSize(scope, origin) else unpackSize(size),
                if (mask and 8 != 0) 1.0f else alpha,
                if (mask and 16 != 0 || style == null) Fill else style,
            )
        }

        /** drawRect(color, topLeft, size, alpha, style), with G's mask bits. */
        @JvmStatic
        fun K(scope: androidx.compose.ui.graphics.drawscope.DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            val origin = if (mask and 2 != 0) Offset.Zero else unpackOffset(topLeft)
            scope.drawRect(
                Color(color.toULong()),
                origin,
                if (mask and 4 != 0) defaultSize(scope, origin) else unpackSize(size),
                if (mask and 8 != 0) 1.0f else alpha,
                if (mask and 16 != 0 || style == null) Fill else style,
            )
        }

        private fun defaultSize(scope: androidx.compose.ui.graphics.drawscope.DrawScope, origin: Offset): Size =
            Size(scope.size.width - origin.x, scope.size.height - origin.y)

        private fun unpackOffset(packed: Long): Offset =
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun unpackSize(packed: Long): Size =
            Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun packSize(size: Size): Long =
            (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** The real DrawScope seen as the app's [DrawScope]. */
class AppDrawScope(scope: androidx.compose.ui.graphics.drawscope.DrawScope) :
    DrawScope, DrawingScope, androidx.compose.ui.graphics.drawscope.DrawScope by scope
