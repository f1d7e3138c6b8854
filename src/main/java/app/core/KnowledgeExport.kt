package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

/**
 * The knowledge-point export sheet of [book]: one ExportGroup per chapter that has points, listed
 * by ComposableLambda2 kind 1 (rows toggle "groupIndex:entryIndex" in the checked map, TRUE =
 * selected; every point starts selected), and a "导出 Word" button, StateUpdateAction2 kind 3, which
 * hands the selected points to CoroutineTask2 (the .docx in the cache folder, shared through the chooser).
 * GUESS: the first commit holds only the list body and its hint text, not this sheet.
 */
@Composable
fun KnowledgeExportDialog(book: Book, onDismiss: () -> Unit) {
    val groups = remember(book.id) {
        ChapterStore.getChapters(AppContext, book.id).mapNotNull { chapter ->
            val points = QuizStore.getKnowledgePoints(book.id, chapter.id, AppContext)
            if (points.isEmpty()) null
            else ExportGroup(chapter.name, ArrayList(points.map { ExportEntry(it.toString()) }), emptyList<String>())
        }
    }
    val checked = remember(book.id) {
        AnswerMap().also { map ->
            groups.forEachIndexed { i, group -> group.entries.indices.forEach { j -> map.put("$i:$j", true) } }
        }
    }
    val scope = rememberCoroutineScope()
    val busy = remember { mutableStateOf<Any?>(false) }
    AppSheet("\u5bfc\u51fa\u77e5\u8bc6\u70b9", book.title, onDismiss) {
        ComposableLambda2(groups, 1, checked).invoke(this, currentComposer, 0)
        if (groups.isNotEmpty()) {
            Button(
                onClick = { StateUpdateAction2(busy, groups, scope, checked, book as BookItem).invoke() },
                modifier = Modifier.fillMaxWidth(),
                enabled = checked.values.any { it == true }
            ) { Text("\u5bfc\u51fa Word") }
        }
    }
}
