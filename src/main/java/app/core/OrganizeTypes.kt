package app.core

/** A chapter's page range (1-based, inclusive) and title, under the names ChapterSplitter uses. */
typealias ChapterSlice = ChapterRange

val ChapterRange.start: Int get() = fromPage

val ChapterRange.end: Int get() = toPage

/**
 * One section of a document outline: its title, the 1-based pages it covers and its text, which
 * ChapterSplitter.runOrganize sends in 8000-char chunks instead of page images.
 */
data class OutlineSection(val title: String, val startPage: Int, val endPage: Int, val text: String)

/**
 * What ChapterSplitter.runOrganize did: chapters made from the slices, pages read, knowledge
 * keywords added, questions added, and batches that failed both on the server and locally.
 */
data class OrganizeResult(val chapters: Int, val pages: Int, val added: Int, val updated: Int, val failed: Int)

/**
 * State of a server study task (GET /api/study/task/{id}): status ("pending", "done", "delivered",
 * "failed", "error", ...), finished and total batches, each batch's result JSON (null while missing),
 * queue position, the server's wait estimate in minutes, the points charged and the fail reason.
 */
class TaskProgress(
    @JvmField val status: String,
    @JvmField val done: Int,
    @JvmField val total: Int,
    @JvmField val results: List<String?>,
    @JvmField val position: Int,
    @JvmField val waitMinutes: Double,
    @JvmField val cost: Int,
    @JvmField val error: String,
)

/** TaskProgress under the name the task poller (ChapterSplitter.pollTaskStatus) uses. */
typealias TaskResult = TaskProgress

/** The task-create outcomes under the names the uploader (ChapterSplitter) uses. */
typealias UploadingState = TaskCreated
typealias FailedState = TaskCreateFailed

/**
 * Progress of AiClient.extractChapters, which probes the pages in chunks: update(done, total)
 * reports finished chunks; the caller gets it as a text line.
 */
fun interface ProgressListener : (Int, Int) -> Unit {
    fun onProgress(text: String)

    fun update(done: Int, total: Int) = onProgress("正在识别章节（$done/$total）…")

    /** The (done, total) callback AiClient.extractChapters hands each ChapterProbeTask: update. */
    override fun invoke(done: Int, total: Int) = update(done, total)
}

/**
 * The outcome of StudyApi.uploadBatch (StudyApi.kt names it UploadResult; that Java name is
 * CloudSync's upload outcome): the message, whether it was stored, and whether a retry may help.
 */
class BatchUploadResult(
    @JvmField val message: String,
    @JvmField val ok: Boolean,
    @JvmField val retryable: Boolean,
)
