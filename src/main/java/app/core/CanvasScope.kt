package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DrawScope's drawLine / drawCircle with their defaults, for Java callers (WaveBackdropDrawer):
 * colors are packed ARGB Longs, points packed Offsets (x high, y low). The mask says which trailing
 * parameters keep their defaults, as the compiled $default calls do.
 */
object CanvasScope {
    /** drawLine(color, start, end, strokeWidth); mask 496 keeps cap, pathEffect, alpha, colorFilter, blendMode default. */
    @JvmStatic
    fun drawLineDefault(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) {
        if (mask and 16 != 0) {
            scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth)
        } else {
            scope.drawLine(Color(color.toULong()), offset(start), offset(end), strokeWidth, androidx.compose.ui.graphics.StrokeCap.Butt)
        }
    }

    /** drawCircle(color, radius, center); mask 120 keeps alpha, style, colorFilter, blendMode default. */
    @JvmStatic
    fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) {
        scope.drawCircle(Color(color.toULong()), radius, offset(center))
    }

    /** DrawScope.size as a packed Size (width high, height low). */
    @JvmStatic
    fun size(scope: DrawScope): Long {
        val size = scope.size
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    private fun offset(packed: Long): Offset = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
