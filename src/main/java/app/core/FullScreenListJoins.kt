package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * Composables the full-screen list (FullScreenListContent, StudyCardContent) calls but whose bodies the
 * first commit lacks. Written from those callers only. GUESS: every look here.
 */
object FullScreenListJoins {
    /**
     * AppUtils3.highlightKeywords(text, keywords): the text as an AnnotatedString with every occurrence
     * of each keyword marked. GUESS: bold in the theme's primary colour.
     */
    @JvmStatic
    @Composable
    fun highlightKeywords(text: String, keywords: List<*>?): AnnotatedString {
        val color = MaterialTheme.colorScheme.primary
        return remember(text, keywords, color) {
            val marked = BooleanArray(text.length)
            keywords?.forEach { k ->
                val word = k?.toString() ?: return@forEach
                if (word.isEmpty()) return@forEach
                var at = text.indexOf(word)
                while (at >= 0) {
                    for (i in at until at + word.length) marked[i] = true
                    at = text.indexOf(word, at + word.length)
                }
            }
            buildAnnotatedString {
                append(text)
                var i = 0
                while (i < text.length) {
                    if (!marked[i]) { i++; continue }
                    val start = i
                    while (i < text.length && marked[i]) i++
                    addStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold), start, i)
                }
            }
        }
    }

    /** IndexedRowContent: one row of the list. GUESS: "index+1. " before the highlighted text. */
    @JvmStatic
    @Composable
    fun IndexedRow(index: Int, text: AnnotatedString) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${index + 1}. ")
            Text(text)
        }
    }

    /**
     * ListRowActions: the buttons a swiped row reveals, one per callback given (the caller doubles the
     * reveal width when both are). GUESS: the Function2 one edits (marks [index] in [editing] and shows
     * the dialog [dialogVisible], which calls it), the Function1 one deletes (onDelete(index)); the labels.
     */
    @JvmStatic
    @Composable
    fun RowActions(
        onEdit: Function2<*, *, *>?, index: Int, onDelete: Function1<*, *>?,
        editing: MutableState<Any?>, dialogVisible: MutableState<Any?>,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (onEdit != null) {
                TextButton(onClick = { editing.value = index; dialogVisible.value = true }) { Text("编辑") }
            }
            if (onDelete != null) {
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = { (onDelete as Function1<Any?, Any?>).invoke(index) }) { Text("删除") }
            }
        }
    }

    /**
     * AppUtils3.listHeader(title): the header above the full-screen list; its only caller passes null.
     * GUESS: the title in the titleMedium style, nothing when null.
     */
    @JvmStatic
    @Composable
    fun listHeader(title: String?) {
        if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
    }
}
