/*
 * Prepares batched speech synthesis for a list of chapters once the points balance covers it. run
 * refreshes the balance off the main thread, then turns each uncached chapter's paragraphs into
 * grouped Job requests. If there is nothing to synthesize, or the balance is too low, it clears
 * generating and statusText and stops; the low-balance case also shows a notice. Otherwise it
 * hands the queue and all shared UI states to synthesizeAll.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState as Dispatcher
import app.core.TtsJobRequest as Job
import app.core.ChapterTexts as Toaster
import app.core.ChapterTexts as AppUtils3

class ChapterGenerator(
    val fallbackPoints: Int,
    val chapters: List<ChapterRef>,
    val points: MutableState<Int?>,
    val themeMode: MutableState<ThemeMode>,
    val dispatcher: Dispatcher,
    val generating: MutableState<Boolean>,
    val statusText: MutableState<String>,
    val noticeText: MutableState<String>,
    val showNotice: MutableState<Boolean>,
    val action: Action,
    val progress: MutableState<Any?>,
    val playing: MutableState<Any?>,
    val result: MutableState<Any?>
) {
    suspend fun run() {
        // 等最新余额；取不到退回最近一次
        val live = withContext(Dispatchers.Default) { StudyApi.fetchPoints(AppContext) }
        if (live != null) points.value = live
        // The live value is used first, then the last stored points, then fallbackPoints.
        val balance = live ?: points.value ?: fallbackPoints

        val ctx = AppContext
        val needed = mutableListOf<Job>()
        for (chapter in chapters) {
            // The cache lookup uses the rate truncated to Int and the theme id, so a chapter
            // cached under another rate or theme still gets queued.
            val cached = SharedHelper.findCached(dispatcher.rate().toInt(), chapter.bookId, chapter.chapterId, themeMode.value.id)
            if (cached != null) continue
            val chunks = Toaster.loadParagraphs(chapter.bookId, chapter.chapterId, ctx)
            if (chunks.isEmpty()) continue
            val groups = AppUtils3.chunkTexts(chunks)
            // One chapter can yield several jobs, one per group index, each with its own new id.
            for ((index, texts) in groups) {
                val jobId = Ids.newId()
                needed.add(Job(chapter, texts, index, jobId))
            }
        }
        if (needed.isEmpty()) {
            generating.value = false
            statusText.value = ""
            return
        }
        // 总积分 = 每个待合成块按 50 字/点向上取整，最小 1（空块不计）
        var required = 0
        for (job in needed) {
            val len = job.texts.sumOf { it.length }
            // For example, 120 characters cost ceil(2.4) = 3 points and 1 character costs 1.
            val cost = if (len <= 0) 0 else Math.ceil(len / 50.0).toInt().coerceAtLeast(1)
            required += cost
        }
        // The whole batch is checked up front, so no job starts when any part is unaffordable.
        if (balance < required) {
            noticeText.value = "继续生成剩余章节需 $required 积分，当前余额 $balance 积分。充值后可继续；生成失败会自动退还积分。"
            showNotice.value = true
            generating.value = false
            statusText.value = ""
            return
        }
        val appCtx = AppContext
        synthesizeAll(action, progress, appCtx, generating, statusText, themeMode, dispatcher, noticeText, showNotice, points, playing, result, needed)
    }
}
