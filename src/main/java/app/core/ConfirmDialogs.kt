package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog

/** The analysis-confirm dialog composables AnalysisConfirmContent calls. */
object ConfirmDialogs {
    /** Modifier.border(width.dp, color, shape), see AnalysisConfirmJoins.border. */
    @JvmStatic
    fun border(width: Float, color: Long, modifier: Modifier, shape: Shape): Modifier =
        AnalysisConfirmJoins.border(width, color, modifier, shape)

    /**
     * GUESS: the analysis-confirm dialog (AnalysisConfirmContent's default variant restarts it): a Dialog,
     * dismissed by the cancel action, holding the rounded-surface variant (1) of AnalysisConfirmContent.
     */
    @JvmStatic
    @Composable
    fun analysisConfirm(points: Int, checked: Boolean, onChecked: Function1<Any?, Any?>, confirmAction: Action, cancelAction: Action) {
        val content = AnalysisConfirmContent(points, onChecked, checked, confirmAction, cancelAction, 1)
        Dialog(onDismissRequest = { cancelAction.a() }) { content.invoke(currentComposer, 0) }
    }
}
