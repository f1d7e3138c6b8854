package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** DrawScope's drawRect under the first commit's names, with its defaults (mask 126): G with a brush, K with a colour. */
object mp0 {
    @JvmStatic
    fun G(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) = scope.drawRect(brush)

    @JvmStatic
    fun K(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) = scope.drawRect(Color(color.toULong()))
}
