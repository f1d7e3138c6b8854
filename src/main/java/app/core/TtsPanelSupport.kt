package app.core

import org.json.JSONArray
import org.json.JSONObject

// The app pieces the read-aloud panel (TtsJobs.kt) and the cloud job upkeep (TtsCloudJobSync,
// BackfillCoroutine) call by name. The Java side reaches the same things as ChapterCatalog /
// ChapterSet (ChapterGenerateAction), Toaster.partNames (SharedHelper), Job (ChapterGenerator,
// AsyncTaskCoroutine kind 6) and RangeUtils.request / sendRequest (TtsJobAction, AsyncTaskCoroutine).

/** Which chapters the panel reads aloud: the current chapter or the whole current book (ChapterSet in Java). */
enum class TtsRange(val label: String) : ChapterSet {
    // Labels GUESSED: the first commit draws them in FilterLambda, which it does not contain.
    CHAPTER("\u672c\u7ae0"),
    BOOK("\u6574\u672c\u4e66"),
}

/** The current book and chapter, as ChapterStore keeps them in book_store. */
object Library {
    fun currentBook(context: AppContext): BookItem? = ChapterStore.getCurrentBook(context)

    /** The book's current chapter, or null when the book has no chapter yet. */
    fun chapter(context: AppContext, bookId: String): Chapter? = ChapterStore.getCurrentChapter(context, bookId)
}

object TtsHelper {
    /** The chapters of the range, taken from the current book; empty when there is none. */
    fun chapters(range: TtsRange): List<ChapterRef> {
        val context = AppContext.instance
        val book = Library.currentBook(context) ?: return emptyList()
        val chapters = when (range) {
            TtsRange.CHAPTER -> listOfNotNull(Library.chapter(context, book.id))
            TtsRange.BOOK -> ChapterStore.getChapters(context, book.id)
        }
        return chapters.map { ChapterRef(book.id, book.name, it.id, it.name) }
    }

    /** The texts read aloud for a chapter: its knowledge points, one segment each. */
    @Suppress("UNCHECKED_CAST")
    fun segments(bookId: String, chapterId: String, context: AppContext): List<String> =
        QuizStore.getKnowledgePoints(bookId, chapterId, context) as List<String>

    /** Effect, voice and rate last used, as ChapterGenerateAction saves them in tts_playback. */
    fun loadSettings(): TtsSettings {
        val prefs = AppContext.preferences("tts_playback")
        val effect = runCatching { AccountTier.valueOf(prefs.getString("effect", "") ?: "") }
            .getOrDefault(AccountTier.STANDARD)
        return TtsSettings(effect, prefs.getString("gender", TtsVoice.FEMALE.id), prefs.getInt("rate", 0))
    }

    /**
     * Points a cloud (PRO) synthesis of the range costs: 1 point per started 50 characters of each
     * chapter that has text and no cloud audio yet for this voice and rate (ChapterGenerator prices
     * the same way).
     */
    fun cost(range: TtsRange, voiceId: String, rate: Int): Int {
        val context = AppContext.instance
        return chapters(range).sumOf { chapter ->
            val chars = segments(chapter.bookId, chapter.chapterId, context).sumOf { it.length }
            if (chars <= 0 || TtsAudioCache.cloudAudio(rate, chapter.bookId, chapter.chapterId, voiceId) != null) {
                0
            } else {
                Math.ceil(chars / 50.0).toInt().coerceAtLeast(1)
            }
        }
    }
}

/** The panel's names for the saved settings' effect and gender. */
val TtsSettings.tier: AccountTier
    get() = effect

val TtsSettings.voice: String?
    get() = gender

/** Audio already synthesized for a chapter (the audio-cache functions kept in SharedHelper). */
object TtsAudioCache {
    fun cloudAudio(rate: Int, bookId: String, chapterId: String, voiceId: String): ChapterAudioList? =
        SharedHelper.findCached(rate, bookId, chapterId, voiceId)

    fun audioFile(
        context: AppContext, bookId: String, chapterId: String, voiceId: String, rate: Int, store: StoreType
    ): ChapterAudioList? = SharedHelper.findCachedAudio(context, bookId, chapterId, voiceId, rate, store)
}

object TtsKeys {
    /** The cache / job key of a chapter's audio at a rate and voice (SharedHelper.buildKey). */
    fun cacheKey(rate: Int, bookId: String, chapterId: String, voiceId: String): String =
        SharedHelper.buildKey(rate, bookId, chapterId, voiceId)
}

/**
 * One cloud synthesis job to submit: a chapter's texts (or one group of them), the index of its
 * first text in the chapter (title, kept as CloudTtsJobEntry.indexOffset) and the request id.
 */
class TtsJobRequest(
    @JvmField val chapter: ChapterRef,
    @JvmField val texts: List<String>,
    @JvmField val title: Int,
    @JvmField val requestId: String,
) {
    /** 1 point per started 50 characters, at least 1; an empty group costs 0 (as ChapterGenerator prices). */
    val cost: Int
        get() {
            val chars = texts.sumOf { it.length }
            return if (chars <= 0) 0 else Math.ceil(chars / 50.0).toInt().coerceAtLeast(1)
        }
}

/** An item of a cloud job: the index of its text, its status ("done", "failed", ...) and its audio's URL once done. */
class CloudTtsJobItem(@JvmField val index: Int, @JvmField val status: String, @JvmField val audioUrl: String? = null)

/**
 * The server's answer to a job call: the job when it answered one, else the HTTP status (code),
 * the server's error code (e.g. TOO_MANY_ACTIVE_JOBS, INSUFFICIENT_POINTS) and message.
 */
class JobResponse(
    @JvmField val job: CloudTtsJob?,
    @JvmField val code: Int,
    @JvmField val error: String?,
    @JvmField val message: String?,
)

/** The panel's names for CloudTtsJob fields. */
val CloudTtsJob.id: String
    get() = jobId

val CloudTtsJob.processed: Int
    get() = done

val CloudTtsJob.queuePosition: Int
    get() = queueAhead

/** The panel's names for CloudTtsJobEntry fields (CloudJobEntry in TtsCloudJobSync / BackfillCoroutine). */
typealias CloudJobEntry = CloudTtsJobEntry

val CloudTtsJobEntry.chapter: ChapterRef
    get() = ref

val CloudTtsJobEntry.title: Int
    get() = indexOffset

val CloudTtsJobEntry.index: Int
    get() = indexOffset

fun CloudTtsJobEntry.copy(job: CloudTtsJob?): CloudTtsJobEntry = CloudTtsJobEntry.withJob(this, job)

/** A saved reference to a cloud job of a chapter key: its id and the index of its first text. */
class JobRecord(@JvmField val jobId: String?, @JvmField val index: Int)

typealias JobRef = JobRecord

/** Saves the jobs kept for a cache key in prefs tts_cloud_jobs, as a JSON array of {jobId, index}. */
fun AppContext.save(context: AppContext, key: String, records: List<JobRecord>) {
    val array = JSONArray()
    for (record in records) {
        array.put(JSONObject().put("jobId", record.jobId).put("index", record.index))
    }
    AppContext.store("tts_cloud_jobs").edit().putString(key, array.toString()).apply()
}

fun AppContext.saveJobRefs(key: String, records: List<JobRecord>) = save(this, key, records)

/** The cloud speech endpoints /api/tts/jobs*, with the signed-in user's token. */
object TtsCloudApi {
    fun createJob(context: AppContext, request: TtsJobRequest, voice: TtsVoice, rate: Float): JobResponse {
        val texts = JSONArray()
        for (text in request.texts) texts.put(text)
        // The rate is cut to an Int, as everywhere the panel uses it.
        val body = JSONObject()
            .put("requestId", request.requestId)
            .put("texts", texts)
            .put("gender", voice.gender)
            .put("rate", rate.toInt())
            .put("bookId", request.chapter.bookId)
            .put("chapterId", request.chapter.chapterId)
            .toString()
        return request(context, "/api/tts/jobs", "POST", body)
    }

    fun fetchJob(context: AppContext, jobId: String): JobResponse = request(context, "/api/tts/jobs/$jobId", "GET", null)

    /** Sends the call; a 2xx answer carries the job (under "job" or as the body itself). */
    fun request(context: AppContext, path: String, method: String, body: String?): JobResponse {
        var token = TokenStore.get("server_token")
        if (token.isEmpty()) {
            // A token left in the old store is moved over first, as the other server calls do.
            token = AppContext.secureStore("server_store_enc").prefs.getString("token", "") ?: ""
            if (token.isNotEmpty()) {
                val editor = PrefsMigration.copyAndEdit("server_token", token, "server_store_enc")
                editor.remove("token")
                editor.apply()
            }
        }
        val response = StudyApi.requestWithAuth(context, path, method, body, token, 20_000)
        val json = runCatching { JSONObject(response.body) }.getOrNull()
        if (response.status in 200..299 && json != null) {
            val jobJson = json.optJSONObject("job") ?: json
            return JobResponse(parseJob(jobJson, json), response.status, null, null)
        }
        return JobResponse(null, response.status, response.code.ifBlank { null }, response.message.ifBlank { null })
    }

    private fun parseJob(job: JSONObject, envelope: JSONObject): CloudTtsJob {
        val items = ArrayList<CloudTtsJobItem>()
        val array = job.optJSONArray("items")
        if (array != null) {
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                items.add(CloudTtsJobItem(item.optInt("index", i), item.optString("status"), item.optString("audioUrl").ifEmpty { null }))
            }
        }
        val balanceSource = if (job.has("balance")) job else envelope
        val balance = if (balanceSource.has("balance") && !balanceSource.isNull("balance")) balanceSource.optInt("balance") else null
        return CloudTtsJob(
            job.optString("jobId", job.optString("id")),
            job.optString("status"),
            job.optInt("queueAhead", 0),
            job.optInt("total", 0),
            job.optInt("done", 0),
            job.optInt("failed", 0),
            job.optInt("failedChars", 0),
            job.optInt("totalChars", 0),
            job.optInt("cost", 0),
            job.optInt("refunded", 0),
            job.optInt("retryCost", 0),
            balance,
            job.optInt("expiresInSeconds", 0),
            job.optString("requestId"),
            items,
        )
    }
}

/** ApiClient.request (CoroutineTask4 kind 13, the local-TTS refund) = StudyApi.requestWithAuth. */
fun StudyApi.Companion.request(
    context: AppContext, path: String, method: String, jsonBody: String?, token: String?, timeoutMillis: Int
): HttpResponse = requestWithAuth(context, path, method, jsonBody, token, timeoutMillis)
