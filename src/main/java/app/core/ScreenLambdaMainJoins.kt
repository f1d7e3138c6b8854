@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * The progress of ScreenLambda's model download card (ClickLambda(progress, 2)): a () -> Float
 * reading the download's float state, for LinearProgressIndicator.
 */
class ClickLambda(private val progress: Dispatcher, private val kind: Int) : () -> Float {
    override fun invoke(): Float = progress.floatValue
}

/**
 * material3 LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize,
 * drawStopIndicator) under the name ScreenLambda calls it by; colors are packed Color longs,
 * strokeCap 0/1/2 = Butt/Round/Square, gapSize in dp. Defaulted values are material3's defaults.
 */
object IconButton {
    @JvmStatic
    @Composable
    fun linearProgress(
        progress: () -> Float,
        modifier: Modifier = Modifier,
        color: Long = ProgressIndicatorDefaults.linearColor.value.toLong(),
        trackColor: Long = ProgressIndicatorDefaults.linearTrackColor.value.toLong(),
        strokeCap: Int = -1,
        gapSize: Float = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize.value,
        drawStopIndicator: (DrawScope.() -> Unit)? = null,
    ) {
        val cap = when (strokeCap) {
            -1 -> ProgressIndicatorDefaults.LinearStrokeCap
            0 -> StrokeCap.Butt
            1 -> StrokeCap.Round
            else -> StrokeCap.Square
        }
        if (drawStopIndicator != null) {
            LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), cap, Dp(gapSize), drawStopIndicator)
        } else {
            LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), cap, Dp(gapSize))
        }
    }
}

/** Button contents (RowScope lambdas) that the lowered Java names by a field. */
object ScreenLambdaContents {
    /** The model download card's start button. GUESS label (the card text asks to download the model). */
    @JvmField
    val downloadModel: @Composable RowScope.() -> Unit = { Text("下载模型") }

    /** The chapter manager's batch-delete confirm button. GUESS label. */
    @JvmField
    val confirmDelete: @Composable RowScope.() -> Unit = { Text("删除") }
}

/**
 * The confirm action of the chapter manager's batch-delete dialog (ComposableAction kind 1):
 * hands the picked chapter ids to onBatchDelete and closes the dialog. GUESS: the picked set is
 * then cleared and the list leaves pick mode (Mode.NONE).
 */
class ClickAction(
    private val onClick: (Any?) -> Any?,
    private val selected: MutableState<Any?>,
    private val dialogVisible: MutableState<Any?>,
    private val mode: MutableState<Any?>,
) : Action {
    override fun a(): Any? {
        onClick(selected.value)
        dialogVisible.value = false
        selected.value = emptySet<String>()
        mode.value = Mode.NONE
        return Unit
    }
}

/**
 * The points dialog's confirm action (ComposeLambdaWrapper variant 0, StateActionWrapper(action,
 * state, 2)): closes the dialog (state = false), then runs the action (onRecharge).
 */
class StateActionWrapper(
    private val action: Action,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Action {
    override fun a(): Any? {
        state.value = false
        action.a()
        return Unit
    }
}
