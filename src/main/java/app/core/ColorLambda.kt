package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A small icon drawn in one packed colour: kind 1 the chapter chip's list icon (ChipButton, 12x16),
 * kind 2 the reorder handle (ReorderableChapterItem, 26x20). GUESS: both as three horizontal bars.
 */
class ColorLambda(@Suppress("UNUSED_PARAMETER") private val kind: Int, private val color: Long) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val c = Color(color.toULong())
        val stroke = scope.size.height / 8f
        for (i in 0..2) {
            val y = scope.size.height * (i + 1) / 4f
            scope.drawLine(c, Offset(0f, y), Offset(scope.size.width, y), stroke, StrokeCap.Round)
        }
    }
}
