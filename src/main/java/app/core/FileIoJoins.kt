package app.core

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/*
 * The pieces FileIo's buttons name that the first commit does not hold: the busy sweep and the back
 * arrow (their draw lambdas) and the button colours the app button adjusts.
 */

/**
 * FileIo.appButton's busy sweep (drawWithContent): the button's content, then a light band that
 * crosses it from left to right as [sweep] runs from 0 to 1.
 */
class SweepDrawer(private val sweep: State<Float>, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val width = scope.size.width
        val band = width * 0.4f
        val start = -band + sweep.value * (width + band)
        scope.drawRect(
            Brush.horizontalGradient(
                listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                startX = start, endX = start + band,
            )
        )
    }
}

/** FileIo.backButton's icon (drawBehind): a left-pointing chevron stroked in [tint]. */
class IconPainterBlock(private val kind: Int, private val tint: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val w = scope.size.width
        val h = scope.size.height
        val path = Path().apply {
            moveTo(w * 0.65f, h * 0.15f)
            lineTo(w * 0.3f, h * 0.5f)
            lineTo(w * 0.65f, h * 0.85f)
        }
        scope.drawPath(
            path, Color(tint.toULong()),
            style = Stroke(width = scope.size.minDimension * 0.12f, cap = StrokeCap.Round, join = StrokeJoin.Round),
        )
    }
}

/** ButtonDefaults.buttonColors() of a scheme, as DefaultSpecs.buttonColors hands it to FileIo.appButton. */
class AppButtonColors(@JvmField val colors: ButtonColors) {
    /** colors.copy(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    fun withColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        colors.copy(
            Color(container.toULong()), Color(content.toULong()),
            Color(disabledContainer.toULong()), Color(disabledContent.toULong()),
        )

    companion object {
        /** ButtonDefaults.buttonColors() of the app scheme's material3 colour scheme. */
        @JvmStatic fun of(scheme: AppColorScheme): AppButtonColors = AppButtonColors(ButtonStyles.defaultColors(scheme.colorScheme))
    }
}
