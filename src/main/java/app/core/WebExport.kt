package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * 网页导出 (FeatureRouter's webExportState): the dialog titled PromptDialogs 27, showing 28 while
 * its button (29) makes [book]'s knowledge-point prompt (StudyTaskLambda label 11) on IO; the text
 * is shared as a .md file (shareFile). GUESS: the first commit holds the texts and the prompt, not
 * the dialog that joins them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PromptExportDialog(book: BookItem, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val running = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(enabled = !running.value, onClick = {
                running.value = true
                scope.launch {
                    val file = withContext(Dispatchers.IO) {
                        val prompt = (StudyTaskLambda(book, null, 11) as suspend CoroutineScope.() -> Any?)(this) as String?
                        prompt?.let { exportFile(book.title, "_\u77e5\u8bc6\u70b9\u6613\u8bb0\u63d0\u793a\u8bcd.md").apply { writeText(it) } }
                    }
                    running.value = false
                    if (file != null) {
                        shareFile(file, "text/markdown", "\u5bfc\u51fa\u63d0\u793a\u8bcd")
                        onDismiss()
                    }
                }
            }) { PromptDialogs(29).invoke(currentComposer, 0) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ButtonScope.content(ButtonContent(3)) as @Composable RowScope.() -> Unit)
        },
        title = { PromptDialogs(27).invoke(currentComposer, 0) },
        text = if (running.value) ({ PromptDialogs(28).invoke(currentComposer, 0) }) else null,
    )
}

/**
 * 导入已处理文档 (the source sheet's onSecondary): closes [sheet], picks a .md or .txt file, saves
 * the points of its json block into [book]'s chapters and hands them to ImportOrLogoutTask kind 0
 * (which reloads the chapters, sets [chapter] to the current one and toasts the counts); a failure
 * goes to AsyncTaskCoroutine kind 1 (its message, or "文档导入失败，请重试", in [error]). [busy] and
 * [mode] are the upload panel's loading flag and status text.
 */
@Suppress("UNCHECKED_CAST")
fun importProcessedDocument(
    sheet: MutableState<Any?>, scope: CoroutineScope, book: BookItem, busy: MutableState<Any?>, mode: MutableState<Any?>,
    error: MutableState<Any?>, chapter: MutableState<Any?>,
): Action = Action {
    sheet.value = false
    FilePicker.pickDocument(listOf("text/markdown", "text/plain")) { path: Any? ->
        if (path != null) {
            busy.value = true
            mode.value = "\u6b63\u5728\u8bfb\u53d6\u6587\u4ef6\u2026" // FileLoadHandler's status while a file is read
            error.value = ""
            scope.launch(Dispatchers.IO) {
                val finish = try {
                    // The upload panel lists no chapters: the reloaded list is not shown.
                    ImportOrLogoutTask(book, saveProcessedDocument(book.id, File(path as String).readText()), busy, mode, mutableStateOf(null), chapter, null)
                } catch (e: Exception) {
                    AsyncTaskCoroutine(e, busy, mode, error, null, 1)
                }
                withContext(Dispatchers.Main, finish as suspend CoroutineScope.() -> Unit)
            }
        }
        Unit
    }
    Unit
}

/**
 * Reads the one ```json block of [text] in the shape the prompt asks for (points[] with term,
 * chapter, chapterTitle, definition) and saves its points, grouped by chapter ("第一章 症状学"), as
 * "term：definition" (its <b> marks as 【】) with the terms as keywords: into the book's chapter of
 * that name beside its own, else into the lone first chapter while it holds no pages or points (as a
 * split document's first chapter), else into a new chapter. No block, or bad JSON, throws.
 */
private fun saveProcessedDocument(bookId: String, text: String): ArrayList<ChapterBundle> {
    val block = Regex("```json\\s*(.*?)```", RegexOption.DOT_MATCHES_ALL).find(text) ?: throw IllegalArgumentException()
    val points = JSONObject(block.groupValues[1]).getJSONArray("points")
    val groups = LinkedHashMap<String, MutableList<JSONObject>>()
    for (i in 0 until points.length()) {
        val point = points.getJSONObject(i)
        groups.getOrPut((point.optString("chapter") + " " + point.optString("chapterTitle")).trim()) { ArrayList() } += point
    }
    val context = AppContext
    val main = ChapterStore.ensureFirstChapter(context, bookId)
    val known = ChapterStore.getChapters(context, bookId)
    var reusable = known.singleOrNull()?.takeIf {
        it.id == main.id && ChapterStore.getImages(bookId, it.id, context).isEmpty() && QuizStore.getKnowledgePoints(bookId, it.id, context).isEmpty()
    }
    val created = ArrayList<String>()
    val bundles = ArrayList<ChapterBundle>()
    for ((name, group) in groups) {
        val target = known.firstOrNull { it.name == name }
            ?: reusable?.also { ChapterStore.renameChapter(context, bookId, it.id, name) }
            ?: ChapterStore.addChapter(context, bookId, name, false, true).also { created += it.id }
        reusable = null
        val terms = group.map { it.optString("term").trim() }.filter { it.isNotEmpty() }
        val texts = group.map { it.optString("term").trim() + "\uff1a" + it.optString("definition").replace("<b>", "\u3010").replace("</b>", "\u3011") }
        QuizStore.saveKnowledgePoints(bookId, target.id, (QuizStore.getKnowledgePoints(bookId, target.id, context) + texts).distinct())
        QuizStore.saveKeywords(bookId, target.id, (QuizStore.getKeywords(bookId, target.id, context) + terms).distinct())
        bundles += ChapterBundle(texts)
    }
    ChapterStore.insertChapters(context, bookId, created)
    return bundles
}
