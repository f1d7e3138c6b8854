@file:JvmName("DialogSlots")

package app.core

// Slots of the two uncalled dismiss dialogs (StudyScreenKt DismissibleDialog and QuizDismissDialog)
// whose contents the first commit does not hold. No slot brings a text of its own: the fixed slots
// render nothing, the dismiss button is a close icon calling the action it is given, and the quiz
// answer input shows only the states it is handed.

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** A slot that renders nothing (UiKit.dialogButton/dialogIcon/dialogTitle, QuizDialogSlots). */
val EmptySlot: @Composable () -> Unit = {}

/** A dialog's dismiss button: a close icon that calls onClick. */
@Composable
fun DialogCloseButton(onClick: () -> Unit, enabled: Boolean = true) {
    IconButton(onClick = onClick, enabled = enabled) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}

/** QuizDismissDialog's starting value for its answer input: empty. */
object AnswerDefaults {
    fun initialValue(): String = ""
}

/** QuizDismissDialog's fixed slots: no confirm button and no title of their own. */
object QuizDialogSlots {
    val confirmButton: @Composable () -> Unit = EmptySlot
    val title: (@Composable () -> Unit)? = EmptySlot
}

/** QuizDismissDialog's dismiss button, disabled while a submission runs. */
@Composable
fun QuizDismissButton(onDismiss: () -> Unit, isSubmitting: MutableState<Boolean>) {
    DialogCloseButton(onDismiss, enabled = !isSubmitting.value)
}

/**
 * QuizDismissDialog's text slot: the answer being typed (input), locked while a submission runs;
 * once showResult is set, the submitted answer (answerText) below it.
 */
@Composable
fun QuizAnswerInput(
    scope: CoroutineScope,
    input: MutableState<String>,
    isSubmitting: MutableState<Boolean>,
    showResult: MutableState<Boolean>,
    answerText: MutableState<String>,
) {
    Column {
        OutlinedTextField(value = input.value, onValueChange = { input.value = it }, enabled = !isSubmitting.value)
        if (showResult.value) {
            Text(answerText.value)
        }
    }
}
