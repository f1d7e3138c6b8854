package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Composables the quiz page (QuizPageContent) calls whose bodies are not in the first commit. */
object QuizPageJoins {
    /**
     * One choice question (Dispatch.QuestionItem): "number. text", then each option as a button that
     * reports its index; the selected one is marked, and with showAnswer the right option is named.
     * GUESS: layout and labels.
     */
    @JvmStatic
    @Composable
    fun QuestionItem(number: Int, item: ExerciseItem, showAnswer: Boolean = false, selected: Int?, onSelect: (Int) -> Unit) {
        Column {
            Text("$number. ${item.text}")
            item.options.forEachIndexed { index, option ->
                TextButton(onClick = { onSelect(index) }) {
                    Text((if (selected == index) "✓ " else "") + option)
                }
            }
            if (showAnswer && selected != null) {
                Text("答案：" + item.options.getOrNull(item.answer))
            }
        }
    }

    /**
     * The generation panel under the quiz (AppUtils5.QuestionGenerationPanel): a button that runs
     * generate. GUESS: the label defaults to "生成选择题"; the other arguments are not shown.
     */
    @JvmStatic
    @Composable
    fun QuestionGenerationPanel(
        source: BookItem?,
        chapter: Chapter?,
        busy: Boolean,
        generate: Action,
        onResult: Function1<Any?, Any?>?,
        existing: List<*>? = null,
        label: String? = null,
        more: Boolean = false,
    ) {
        Button(onClick = { generate.a() }, enabled = !busy) {
            Text(label ?: "生成选择题")
        }
    }
}
