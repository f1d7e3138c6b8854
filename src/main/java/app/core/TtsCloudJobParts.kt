package app.core

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray

// The pieces TtsCloudJobSync and BackfillCoroutine call by name for the saved cloud read-aloud
// jobs (prefs tts_cloud_jobs: cache key -> JSON [{jobId, index}], see AppContext.save).

/** The chapters whose saved cloud jobs are looked up: those of the current book. */
fun AppContext.loadEntries(): List<ChapterRef> = TtsHelper.chapters(TtsRange.BOOK)

/** The job refs saved under a key; empty when none are saved or the value does not parse. */
internal fun AppContext.savedJobRefs(key: String): List<JobRecord> {
    val raw = AppContext.store("tts_cloud_jobs").getString(key, null) ?: return emptyList()
    val array = runCatching { JSONArray(raw) }.getOrNull() ?: return emptyList()
    val records = ArrayList<JobRecord>()
    for (i in 0 until array.length()) {
        val item = array.optJSONObject(i) ?: continue
        records.add(JobRecord(item.optString("jobId").ifEmpty { null }, item.optInt("index", 0)))
    }
    return records
}

/**
 * Loads the cloud jobs saved for [chapters] at voice [voiceId] and [rate]: each saved job is
 * fetched again. A job the server no longer knows (404) is dropped; a key left with no job goes to
 * [keysToRemove]. Returns the entries of the jobs that were found.
 */
class JobListLoader(
    private val chapters: List<ChapterRef>,
    private val voiceId: String,
    private val rate: Int,
    private val keysToRemove: MutableList<String>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> List<CloudJobEntry> {
    override suspend fun invoke(scope: CoroutineScope): List<CloudJobEntry> {
        val context = AppContext
        val entries = ArrayList<CloudJobEntry>()
        for (chapter in chapters) {
            val key = TtsKeys.cacheKey(rate, chapter.bookId, chapter.chapterId, voiceId)
            val refs = context.savedJobRefs(key)
            if (refs.isEmpty()) continue
            var kept = 0
            for (ref in refs) {
                val jobId = ref.jobId ?: continue
                val response = TtsCloudApi.fetchJob(context, jobId)
                if (response.job == null && response.code == 404) continue
                kept++
                entries.add(CloudTtsJobEntry(chapter, key, jobId, ref.index, voiceId, rate, response.job))
            }
            if (kept == 0) keysToRemove.add(key)
        }
        return entries
    }
}

/** Follows each of [entries] (readData polling) at once until every job is done or cancelled. */
class SyncBlock(
    private val entries: List<CloudJobEntry>,
    private val jobs: MutableState<List<CloudJobEntry>>,
    private val balance: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        for (entry in entries) {
            val jobId = entry.jobId ?: continue
            scope.launch { readData(AppContext, jobs, balance as MutableState<Int?>, jobId) }
        }
    }
}

/**
 * Cancels the queued job of [entry] (POST /api/tts/jobs/{id}/cancel): the first commit's
 * TtsJobAction of the same kind (0 cancel, 1 retry).
 */
class CancelQueuedJob(
    @Suppress("UNUSED_PARAMETER") store: Any,
    private val entry: CloudJobEntry,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> JobResponse {
    override suspend fun invoke(scope: CoroutineScope): JobResponse = runJobAction(entry, kind)
}

/**
 * Runs TtsJobAction [kind] (0 cancel, 1 retry) for [entry]: the server's answer as a JobResponse.
 * Its body never suspends (a blocking call), so it is run directly, on the caller's (IO) thread.
 */
fun runJobAction(entry: CloudJobEntry, kind: Int): JobResponse =
    TtsJobAction(AppContext, entry, null, kind).invokeSuspend(Unit) as JobResponse

/** The saved cloud job lists (prefs tts_cloud_jobs) under the name TtsCloudJobSync uses. */
object CloudJobStore {
    fun prefs(name: String): SharedPreferences = AppContext.prefs(name).prefs

    fun saveJobRefs(key: String, records: List<JobRecord>) = AppContext.saveJobRefs(key, records)
}

/** Sets a Boolean state (the cloud-job "syncing" flag). */
object SyncFlags {
    fun setActive(state: MutableState<Boolean>, active: Boolean) {
        state.value = active
    }
}

/** BackfillCoroutine's repository calls. */
fun AppContext.fetchPoints(): Int? = StudyApi.fetchPoints(this)

fun AppContext.retryFailedItems(entry: CloudJobEntry): JobResponse = runJobAction(entry, 1)

fun AppContext.queryJobs(ids: List<String?>): List<JobResponse> = ids.filterNotNull().map { TtsCloudApi.fetchJob(this, it) }

/**
 * Saves the audio of the finished items of [entries] into the cloud audio store, under the chapter's
 * key and each text's index in the chapter (SharedHelper.buildAudioItem: the name the player looks
 * up). With [only], just the items whose index it lists for the job (BackfillCoroutine: the items
 * that had failed before the retry). A download that fails throws.
 */
fun AppContext.fetchAudio(entries: List<CloudJobEntry>, only: Map<String?, Set<Int>>? = null) {
    for (entry in entries) {
        val job = entry.job ?: continue
        val wanted = only?.get(entry.jobId)
        for (item in job.items) {
            val url = item.audioUrl
            if (item.status != "done" || url == null || (wanted != null && item.index !in wanted)) continue
            val result = NetworkClient.send(HttpRequest("GET", url, emptyMap(), null, 15000, 30000))
            if (result.status !in 200..299) {
                throw IllegalStateException("\u97f3\u9891\u83b7\u53d6\u5931\u8d25\uff08${result.status}\uff09")
            }
            SharedHelper.buildAudioItem(
                this, entry.ref.bookId, entry.ref.chapterId, entry.gender, entry.rate, entry.indexOffset + item.index,
                result.body,
            )
        }
    }
}

