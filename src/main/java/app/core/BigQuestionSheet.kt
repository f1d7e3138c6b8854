package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// 大题整理 (FeatureRouter's "big-question"). The first commit holds the feature's working parts but
// no screen: the document import (PageLoadSuspend case 0), the picker's type list (DocumentActions
// state 0), the organising run (SqlCacheManager.buildQuestions over ChapterSplitter.organizeViaServer),
// the batch prompts (in SqlCacheManager.estimateTokens), the row callbacks (DispatchAction 0 / 1 / 2,
// ActionRunnable 0, ScreenActionHandler 1), the answer editor (LambdaWrapper 0 with ValueSupplier 8's
// placeholder) and the clearing dialog (ValueSupplier 9, ChapterActionLambda 1). What it lacks is
// written here: the requests the prompts head, the parser of their answers, the store and the sheet.

/** The big-question batches, their answers and the questions kept per book and chapter. */
object BigQuestions {
    /** The store CloudSync syncs the questions in. */
    const val STORE = "big_questions"

    /** GUESS: the rules the prompts point to and the answer's format (the first commit has neither). */
    private const val SYSTEM = "你是大题整理助手：把资料中的每道大题整理成一条可背诵的条目，题干照录原文，答案按小问分行写。" +
        "只输出一个 JSON 对象：{\"big_questions\":[{\"stem\":\"题干\",\"answer\":\"答案\"}]}"

    /**
     * One chat body per batch, as the study task uploads them: the text in SqlCacheManager.splitText's
     * chunks, each headed by estimateTokens' text prompt, then the page images in groups of six
     * headed by its images prompt (an image that can't be read is left out).
     */
    fun requests(text: String, images: List<String>): ArrayList<String> {
        val requests = ArrayList<String>()
        if (text.isNotBlank()) {
            for (chunk in SqlCacheManager.splitText(text)) {
                requests.add(body("\u4e0b\u9762\u662f\u4e00\u4efd\u5b66\u4e60\u8d44\u6599\u7684\u6b63\u6587\uff0c\u8bf7\u6309\u89c4\u5219\u628a\u5176\u4e2d\u7684\u5927\u9898\u6574\u7406\u6210\u53ef\u80cc\u8bf5\u7684\u6761\u76ee\uff1a\n\n" + chunk))
            }
        }
        for (group in images.chunked(6)) {
            val parts = JSONArray().put(JSONObject().put("type", "text").put("text",
                "\u4e0b\u9762 " + group.size + " \u5f20\u56fe\u7247\u662f\u9700\u8981\u6574\u7406\u7684\u5b66\u4e60\u8d44\u6599\uff0c\u8bf7\u6309\u89c4\u5219\u628a\u5176\u4e2d\u7684\u5927\u9898\u6574\u7406\u6210\u53ef\u80cc\u8bf5\u7684\u6761\u76ee\u3002"))
            for (path in group) {
                val image = runCatching { AiClient.encodeImage(path) }.getOrNull() ?: continue
                parts.put(JSONObject().put("type", "image_url").put("image_url", JSONObject().put("url", "data:image/jpeg;base64,$image")))
            }
            requests.add(body(parts))
        }
        return requests
    }

    private fun body(content: Any): String = QuestionParser.disableThinking(JSONObject().put("stream", false))
        .put("max_tokens", 4096)
        .put("messages", JSONArray()
            .put(JSONObject().put("role", "system").put("content", SYSTEM))
            .put(JSONObject().put("role", "user").put("content", content)))
        .toString()

    /** The points the batches cost (estimateTokens over the text and the images, as the study task charges). */
    fun cost(text: String, images: Int): Int = SqlCacheManager.estimateTokens(
        text.length, if (text.isBlank()) 0 else SqlCacheManager.splitText(text).size, (images + 5) / 6, images,
    )

    /** One batch's answer as questions: the JSON object in it, each entry with a stem a new question. */
    fun parse(answer: String): List<QuestionItem> {
        val array = runCatching { JSONObject(AiClient.extractJsonObject(answer)!!).getJSONArray("big_questions") }.getOrNull()
            ?: return emptyList()
        return (0 until array.length()).mapNotNull { i ->
            val entry = array.optJSONObject(i) ?: return@mapNotNull null
            val stem = entry.optString("stem").trim()
            if (stem.isEmpty()) null else QuestionItem(Ids.newId(), entry.optString("answer").trim(), false, stem, null, null, null)
        }
    }

    private fun key(bookId: String, chapterId: String) = QuizStore.buildKey(bookId, chapterId, "questions")

    /** The chapter's questions (signed out, none). */
    fun load(bookId: String, chapterId: String): List<QuestionItem> {
        val array = runCatching { JSONArray(UserDataStore.prefs(AppContext, STORE).getString(key(bookId, chapterId), null)) }.getOrNull()
            ?: return emptyList()
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            QuestionItem(o.optString("id"), o.optString("answer"), o.optBoolean("checked"), o.optString("stem"),
                o.optString("note").ifEmpty { null }, null, null)
        }
    }

    fun save(bookId: String, chapterId: String, questions: List<QuestionItem>) {
        val array = JSONArray()
        for (q in questions) {
            array.put(JSONObject().put("id", q.id).put("stem", q.stem).put("answer", q.answer).put("checked", q.checked).put("note", q.note))
        }
        UserDataStore.prefs(AppContext, STORE).edit().putString(key(bookId, chapterId), array.toString()).apply()
    }
}

/**
 * DocumentActions state 0's picker callback. GUESS: the first commit does not hold it; it imports the
 * picked document (PageLoadSuspend case 0), checks the balance against the batches' cost as the
 * study task does (short: the recharge prompt), organises it (buildQuestions) into the current
 * chapter's questions and fetches the new balance. [running], [message] and [version] (bumped when
 * the questions change) are the sheet's.
 */
class DocumentPickedHandler(
    private val scope: CoroutineScope, private val running: MutableState<Any?>, private val message: MutableState<Any?>,
    private val version: MutableState<Any?>, private val currentBook: MutableState<Any?>, private val points: MutableState<Any?>,
    private val recharge: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(path: Any?) {
        val book = currentBook.value as? Book ?: return
        if (path == null) return
        running.value = true
        message.value = "正在读取资料…"
        scope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val document = withContext(Dispatchers.IO) {
                    (PageLoadSuspend(path as String, null) as suspend CoroutineScope.() -> Any?).invoke(this)
                } as ImportResult
                val text = document.pages.joinToString("\n")
                val images = document.tags.mapNotNull { (document.chapters.getOrNull((it as Int) - 1) as PageText?)?.path }
                val cost = BigQuestions.cost(text, images.size)
                val balance = withContext(Dispatchers.IO) { CreditStore.readCredits(AppContext) }
                    ?: throw IllegalStateException("积分查询失败，请稍后重试")
                points.value = balance
                if (balance < cost) {
                    message.value = "积分不足（本次需 $cost 积分，当前 $balance 积分）"
                    recharge.value = true
                    return@launch
                }
                message.value = "正在整理（预计消耗 $cost 积分）…"
                val chapterId = ChapterStore.getCurrentChapter(AppContext, book.id)?.id ?: ""
                val result = runCatching {
                    withContext(Dispatchers.IO) {
                        SqlCacheManager.buildQuestions(AppContext, Ids.newId(), document.chapters.size, BigQuestions.requests(text, images),
                            cost, "", "", null, null, null)
                    }
                }
                // The balance is read again whatever the run found (a submitted task is charged).
                withContext(Dispatchers.IO) { Points.fetch(AppContext) }?.let { points.value = it }
                val questions = result.getOrThrow().questions
                BigQuestions.save(book.id, chapterId, BigQuestions.load(book.id, chapterId) + questions)
                version.value = (version.value as Int) + 1
                message.value = "已整理出 ${questions.size} 道大题，本次消耗 $cost 积分"
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                message.value = e.message ?: "整理失败，请稍后重试"
            } finally {
                running.value = false
            }
        }
    }
}

/**
 * The big-question sheet of the current book's current chapter. GUESS: the first commit has no
 * screen for it; this one picks a document (DocumentActions state 0), shows the run's state and the
 * balance, then lists the chapter's questions with their answers: the box marks a question as known
 * (DispatchAction 1), tapping the stem opens its answer in the editor (DispatchAction 2 handing it to
 * ScreenActionHandler 1; the editor is LambdaWrapper 0), 备注 its note (ActionRunnable 0), 遮住答案
 * hides the answer to recite it (DispatchAction 0's selection), and 清空本章题库 asks first
 * (ValueSupplier 9, ChapterActionLambda 1).
 */
@Composable
fun BigQuestionSheet(
    bigQuestionState: MutableState<Boolean>, currentBook: MutableState<Any?>, pointsState: MutableState<Int>,
    rechargeState: MutableState<Boolean>,
) {
    val scope = rememberCoroutineScope()
    val book = currentBook.value as Book?
    val bookId = book?.id ?: ""
    val chapter = remember(bookId) { book?.let { ChapterStore.getCurrentChapter(AppContext, it.id) } }
    val chapterId = chapter?.id ?: ""
    fun <T> cell(value: T) = mutableStateOf<Any?>(value)
    val picking = remember { cell(false) }
    val running = remember { cell(false) }
    val message = remember { cell("") }
    val version = remember { cell(0) }
    val hidden = remember { cell(emptySet<String>()) }
    val answerFor = remember { cell(null) }
    val answerText = remember { cell("") }
    val noteFor = remember { cell(null) }
    val noteText = remember { cell("") }
    val clearing = remember { mutableStateOf(false) }
    val questions = remember(bookId, chapterId, version.value) { BigQuestions.load(bookId, chapterId) }
    fun update(id: String?, change: (QuestionItem) -> QuestionItem) {
        BigQuestions.save(bookId, chapterId, BigQuestions.load(bookId, chapterId).map { if (it.id == id) change(it) else it })
        version.value = (version.value as Int) + 1
    }
    val check = remember(bookId, chapterId) {
        object : BinaryAction {
            override fun invoke(p1: Any?, p2: Any?): Any? =
                update(p1 as String?) { QuestionItem(it.id, it.answer, p2 as Boolean, it.stem, it.note, it.apiKey, it.model) }
        }
    }

    AppSheet("大题整理", listOfNotNull(book?.name, chapter?.name).joinToString(" · "), { bigQuestionState.value = false }) {
        if (book == null) {
            Text("请先在「我的书」里创建或选择一本书")
            return@AppSheet
        }
        Text("当前积分 ${pointsState.value}")
        if (running.value == true) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        } else {
            Button(onClick = {
                DocumentActions(picking, scope, running, message, version, currentBook, pointsState, rechargeState).a()
            }) { Text("选择资料整理") }
        }
        (message.value as String).takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        Text("本章大题（${questions.size}）", style = MaterialTheme.typography.titleSmall)
        for (item in questions) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = item.checked, onCheckedChange = { DispatchAction(item, 1, check).invoke() })
                TextButton(onClick = { DispatchAction(item, 2, ScreenActionHandler(answerFor, answerText, 1)).invoke() }) { Text(item.stem) }
            }
            if (item.id !in (hidden.value as Set<*>)) Text(item.answer.orEmpty())
            item.note?.let { Text("备注：$it", style = MaterialTheme.typography.bodySmall) }
            Row {
                TextButton(onClick = { DispatchAction(item, 0, hidden).invoke() }) {
                    Text(if (item.id in (hidden.value as Set<*>)) "显示答案" else "遮住答案")
                }
                // ActionRunnable's (primary, tertiary, state) constructor: the question goes to noteFor, its note to noteText.
                TextButton(onClick = { ActionRunnable(item, noteText, noteFor, 0).run() }) { Text("备注") }
            }
        }
        if (questions.isNotEmpty()) TextButton(onClick = { clearing.value = true }) { Text("清空本章题库") }
    }

    (answerFor.value as QuestionItem?)?.let { item ->
        AlertDialog(
            onDismissRequest = { answerFor.value = null },
            confirmButton = {
                TextButton(onClick = {
                    update(item.id) { QuestionItem(it.id, answerText.value as String, it.checked, it.stem, it.note, it.apiKey, it.model) }
                    answerFor.value = null
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { answerFor.value = null }) { Text("取消") } },
            text = { LambdaWrapper(item, 0, answerText).invoke(currentComposer, 0) },
        )
    }
    (noteFor.value as QuestionItem?)?.let { item ->
        AlertDialog(
            onDismissRequest = { noteFor.value = null },
            confirmButton = {
                TextButton(onClick = {
                    val note = (noteText.value as String).trim().ifEmpty { null }
                    update(item.id) { QuestionItem(it.id, it.answer, it.checked, it.stem, note, it.apiKey, it.model) }
                    noteFor.value = null
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { noteFor.value = null }) { Text("取消") } },
            title = { Text(item.stem) },
            text = { OutlinedTextField(noteText.value as String, { noteText.value = it }, label = { Text("备注") }) },
        )
    }
    if (clearing.value) {
        AlertDialog(
            onDismissRequest = { clearing.value = false },
            confirmButton = {
                TextButton(onClick = {
                    BigQuestions.save(bookId, chapterId, emptyList())
                    version.value = (version.value as Int) + 1
                    clearing.value = false
                }) { Text("清空") }
            },
            dismissButton = { TextButton(onClick = { clearing.value = false }) { Text("取消") } },
            title = { ValueSupplier(9).invoke(currentComposer, 0) },
            text = { ChapterActionLambda(chapter?.name ?: book?.name ?: "", 1).invoke(currentComposer, 0) },
        )
    }
}
