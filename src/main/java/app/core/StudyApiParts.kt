package app.core

// The names StudyApi.kt uses for its library roles and for the app pieces it calls, each joined
// onto the real library type or onto the app's existing code that does that work.

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.text.TextLayoutResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** StudyApi's ktor hook role: a ktor ClientHook whose install is called installPlugin here. */
interface Listener : ClientHook<Any> {
    fun installPlugin(client: HttpClient, handler: Any)

    override fun install(client: HttpClient, handler: Any) = installPlugin(client, handler)
}

/** StudyApi's equality-policy role (kinds 9 and 26): Compose's SnapshotMutationPolicy. */
typealias EquivalencePolicy = SnapshotMutationPolicy<Any?>

/**
 * StudyApi's snap-position role (kinds 24 and 25): Compose's SnapPosition in its older four-argument
 * form (layout size, item size, padding before, padding after).
 */
interface AxisArrangement : SnapPosition {
    fun alignOffset(totalSize: Int, size: Int, startPadding: Int, endPadding: Int): Int

    override fun position(
        layoutSize: Int,
        itemSize: Int,
        beforeContentPadding: Int,
        afterContentPadding: Int,
        itemIndex: Int,
        itemCount: Int,
    ): Int = alignOffset(layoutSize, itemSize, beforeContentPadding, afterContentPadding)
}

/**
 * StudyApi's text-selection role (kind 13 and the others): Compose's selection-adjustment boundary
 * function (internal there), the range around an offset packed as TextRange packs it.
 */
fun interface BoundaryFunction {
    fun getBoundary(selection: SelectionInput, offset: Int): Long
}

/** The selectable a boundary is looked up in: its text layout (a TextLayoutResult). */
class SelectionInput(@JvmField val layout: Any)

/** TextLayoutResult.getWordBoundary as a packed range (start in the high half, end in the low). */
fun TextLayoutResult.wordBoundary(offset: Int): Long {
    val range = getWordBoundary(offset)
    return TextRanges.pack(range.start, range.end)
}

/** TextRange's packing of a start and end offset into one Long. */
object TextRanges {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

object TextTools {
    /** Start of the paragraph around offset: just after the previous '\n', or 0 (Compose's findParagraphStart). */
    fun paragraphStart(text: String, offset: Int): Int {
        for (index in offset - 1 downTo 1) {
            if (text[index - 1] == '\n') return index
        }
        return 0
    }

    /** End of the paragraph around offset: the next '\n', or the text length (Compose's findParagraphEnd). */
    fun paragraphEnd(text: String, offset: Int): Int {
        for (index in offset + 1 until text.length) {
            if (text[index] == '\n') return index
        }
        return text.length
    }

    /** A note from the model, tidied around its numbered markers (SectionTextCleaner). */
    fun formatNote(note: String): String = SectionTextCleaner.cleanSectionText(note)
}

/** Group notes are keyed by the anchor term's slug, as the review cache keys terms. */
object AnchorKeys {
    fun normalize(anchor: String): String = MistakeReviewCache.normalizeName(anchor)
}

/** Ktor's (private) Pipeline.hasPhase: whether the phase is one of the pipeline's phases. */
fun Pipeline<*, *>.hasPhase(phase: PipelinePhase): Boolean = items.contains(phase)

/** Ktor's (private) Pipeline.findPhaseIndex: the phase's position, or -1. */
fun Pipeline<*, *>.indexOfPhase(phase: PipelinePhase): Int = items.indexOf(phase)

/** CatchSuspendLambda built as the compiled hook code builds it: (handler, continuation, case). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CatchSuspendLambda(handler: Function3<Any?, Any?, Any?, Any?>, continuation: Any?, caseIndex: Int): CatchSuspendLambda =
    CatchSuspendLambda(caseIndex, handler as suspend (Any?, Any?) -> Any?)

/** Registers a CatchSuspendLambda as the interceptor of phase. */
fun <S : Any, C : Any> Pipeline<S, C>.intercept(phase: PipelinePhase, interceptor: CatchSuspendLambda) =
    intercept(phase) { subject -> interceptor.invoke(this, subject) }

/** A term of a confusable pair (term, definition, ref). */
typealias MistakeTerm = TermCard

/** The two terms of a mistake item. */
val MistakeItem.first: TermCard
    get() = termA
val MistakeItem.second: TermCard
    get() = termB

/** The study-progress store read through PrefsCache; a miss is loaded by a PlanSelector from the user's store. */
object StudyPlanCache {
    fun getOrLoad(context: AppContext, store: String, key: String, loader: PlanSelector): Any? =
        PrefsCache.getOrLoad(context, store, key) { loader.invoke(UserDataStore.userPrefs(context, store)) }

    fun put(context: AppContext, store: String, key: String, value: Any?) = PrefsCache.put(context, store, key, value)

    fun invalidate() = PrefsCache.invalidate()
}

/** The loaders StudyPlanCache is given: PlanSelector(key, kind) (4 chapter done, 5 book declared complete, 7 JSON map). */
typealias StudyPlanLoader = PlanSelector

/** Whether a session token is stored (a password, SMS or one-tap login happened). */
object LoginState {
    @JvmStatic
    fun isLoggedIn(context: AppContext): Boolean = AuthUtils.hasToken(context)
}

/** Told when auditChapterQuestions changed the stored questions. */
fun interface QuizChangeListener {
    fun onQuizChanged()
}

/** One authenticated call on the IO dispatcher with the stored token (StudyApi.requestWithAuth). */
private suspend fun authedCall(context: AppContext, path: String, method: String, body: String?, timeoutMillis: Int): HttpResponse =
    withContext(Dispatchers.IO) {
        StudyApi.requestWithAuth(context, path, method, body, AuthUtils.getStoredToken(context), timeoutMillis)
    }

/** The model-backed review and note endpoints (the bodies of MistakeReviewRequest's kinds). */
object AiCalls {
    suspend fun fetchTask(context: AppContext, taskId: String) =
        authedCall(context, "/api/v1/ai/mistake-review/$taskId", "GET", null, 30000)

    suspend fun submitChapters(context: AppContext, body: String) =
        authedCall(context, "/api/v1/ai/mistake-review", "POST", body, 60000)

    suspend fun uploadMistakes(context: AppContext, body: String) =
        authedCall(context, "/api/v1/ai/mistake-review/cloud", "PUT", body, 30000)

    suspend fun cancelTask(context: AppContext, taskId: String) =
        authedCall(context, "/api/v1/ai/mistake-review/$taskId/cancel", "POST", "{}", 30000)

    suspend fun get(context: AppContext, path: String) = authedCall(context, path, "GET", null, 30000)

    suspend fun generateKnowledgeNote(context: AppContext, body: String) =
        authedCall(context, "/api/v1/ai/mistake-review/group-notes", "POST", body, 120000)

    suspend fun generateNote(context: AppContext, body: String) =
        authedCall(context, "/api/v1/ai/knowledge-note", "POST", body, 120000)
}

/** The cloud copy of knowledge notes. */
object NoteCalls {
    suspend fun save(context: AppContext, body: String) =
        authedCall(context, "/api/v1/ai/knowledge-note/cloud", "PUT", body, 20000)

    suspend fun fetch(context: AppContext, path: String) = authedCall(context, path, "GET", null, 20000)
}

/** The batches of a study task. */
object UploadCalls {
    suspend fun uploadBatch(context: AppContext, taskId: String, body: String) =
        authedCall(context, "/api/study/task/$taskId/batch", "POST", body, 90000)

    suspend fun finish(context: AppContext, taskId: String, body: String) =
        authedCall(context, "/api/study/task/$taskId/finish", "POST", body, 90000)
}

object TaskCalls {
    suspend fun create(context: AppContext, body: String) =
        authedCall(context, "/api/study/task/create", "POST", body, 20000)
}

/** A payment channel of GET /api/points/pay-info: its id, label and whether it can be used. */
class PayChannel(@JvmField val channel: String, @JvmField val label: String, @JvmField val ready: Boolean)

/**
 * GET /api/points/pay-info: the channels, the manual-payment hint, the error text (null when the
 * answer was read) and whether direct test top-up (mock pay) is on, which Java reads as enabled.
 */
class PayInfo(
    @JvmField val channels: List<PayChannel>,
    @JvmField val manualHint: String,
    @JvmField val error: String?,
    @JvmField val enabled: Boolean,
) {
    /** The configuration could not be read: the text to show. */
    constructor(error: String) : this(emptyList(), "", error, false)
}

/**
 * A points order: {orderId, fen, points, status, channel, payUrl, payHint} (StudyApi.parseOrder), or
 * the outcome of placing one (orderId, or the error text).
 */
class OrderResult(
    @JvmField val orderId: String?,
    @JvmField val fen: Int,
    @JvmField val points: Int,
    @JvmField val status: String,
    @JvmField val channel: String?,
    @JvmField val payUrl: String?,
    @JvmField val payHint: String,
    @JvmField val error: String?,
) {
    constructor(orderId: String, fen: Int, points: Int, status: String, channel: String?, payUrl: String?, payHint: String) :
        this(orderId, fen, points, status, channel, payUrl, payHint, null)

    constructor(orderId: String?, error: String?) : this(orderId, 0, 0, "", null, null, "", error)
}

/** The anchor of a group note: the anchor term and its chapter, and the confusable peers sent with it. */
class NoteAnchor(
    @JvmField val chapter: String,
    @JvmField val term: String,
    @JvmField val definition: String,
    @JvmField val peers: List<NotePeer>,
)

/** A term confusable with a note's anchor: term, definition, and the dimension and reason they differ in. */
class NotePeer(
    @JvmField val term: String,
    @JvmField val definition: String,
    @JvmField val dimension: String,
    @JvmField val reason: String,
)

/** Per-chapter study load of a plan (StudyApi.chapterWorkload): titles, weights and page counts, in chapter order. */
class ChapterWorkload(
    @JvmField val titles: List<String>,
    @JvmField val weights: List<Int>,
    @JvmField val pageCounts: List<Int>,
)
