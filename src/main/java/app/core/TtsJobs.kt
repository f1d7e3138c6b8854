/*
 * Builds the state for the text-to-speech panel of the current book and chapter, and runs cloud
 * synthesis jobs. TtsPanel derives counts, cost and progress from remembered Compose state and
 * passes all of it to NativeSpeechDialogContent. onSync handles requests one after another. For
 * each one, requestWithRetry creates the job, handleCloudDismiss persists its record, and readData
 * polls it until it ends. All three share the job list state: onSync prepends entries, readData
 * replaces or removes them, and the panel reads their statuses. Small helpers read or write
 * boolean flags and map AccountTier to a colour and to per-chapter points.
 */
package app.core

import androidx.compose.runtime.Composable
import app.core.PrefsMigration as LegacyTokens
import app.core.AppContext
import app.core.AppContext as CloudJobStore
import app.core.NetworkClient as HttpClient
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

const val TTS_PANEL_UNUSED = 0

val PRO_COLOR = Color(0xFF4A7396)

val FREE_COLOR = Color(0xFF97742C)

/**
 * The four chapter scans (statsByRange, pendingCharacters, pendingChapterCount, pendingChapters)
 * rerun only when their remember keys change. Cost, progress, queue position and the token check
 * are recomputed on every recomposition.
 */
@Composable
fun TtsPanel(
    entryMode: Int,
    onJobsUpdated: (() -> Unit)?,
    onOpenPoints: (() -> Unit)?,
    onDismiss: () -> Unit,
    onPlaybackStarted: () -> Unit
) {
    val context = AppContext.instance
    val scope = rememberCoroutineScope()
    // The book is read once for the composition's lifetime. The chapter is reloaded only when the
    // book id changes.
    val book = remember { Library.currentBook(context) }
    val chapter = remember(book?.id) {
        if (book != null) Library.chapter(context, book.id) else null
    }
    // Number of chapters with text and their total segment count, per range
    val statsByRange = remember(book?.id, chapter?.id) {
        // For example, if a range holds three chapters and two of them have 4 and 6 segments, the
        // pair is (2, 10).
        TtsRange.entries.associateWith { range ->
            val withText = TtsHelper.chapters(range)
                .map { it to TtsHelper.segments(it.bookId, it.chapterId, context) }
                .filter { it.second.isNotEmpty() }
            withText.size to withText.sumOf { it.second.size }
        }
    }
    val range = remember { mutableStateOf(TtsRange.BOOK) }
    val settings = remember { TtsHelper.loadSettings() }
    val tier = remember { mutableStateOf(settings.tier) }
    val voice = remember {
        // A saved voice id that matches no entry falls back to FEMALE.
        mutableStateOf(TtsVoice.entries.firstOrNull { it.id == settings.voice } ?: TtsVoice.FEMALE)
    }
    // Tiers other than PRO always use the female voice id whatever is selected, so their cache
    // lookups and cost ignore the voice choice.
    val voiceId = if (tier.value == AccountTier.PRO) voice.value.id else TtsVoice.FEMALE.id
    // The rate is kept as a float but truncated with toInt wherever it forms a cache key or cost,
    // so 1.9 becomes 1.
    val rate = remember { mutableFloatStateOf(settings.rate.toFloat()) }
    val optionsExpanded = remember { mutableStateOf(false) }
    val statusText = remember { mutableStateOf("") }
    val noticeText = remember { mutableStateOf("") }
    val confirmVisible = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }
    val jobs = remember { mutableStateOf<List<CloudTtsJobEntry>>(emptyList()) }
    val submitting = remember { mutableStateOf(false) }
    val loadError = remember { mutableStateOf<Int?>(null) }
    val inputText = remember { mutableStateOf("") }
    val rechargePlan = remember { mutableStateOf(RechargePlans.defaultPlan()) }
    val rechargeVisible = remember { mutableStateOf(false) }
    val playbackProgress = remember { mutableFloatStateOf(0.0f) }
    val rechargeMessage = remember { mutableStateOf("") }

    // This runs outside remember, so both stores are read on every recomposition. vip is true when
    // either store holds a non-empty token.
    var hasVipToken = TokenStore.get("server_token")
    if (hasVipToken.isEmpty()) {
        // Move a token left in the old encrypted store over to the current one
        var legacyToken = ""
        val token = AppContext.store("server_store_enc").preferences.getString("token", "")
        // getString can return null here, which leaves legacyToken empty.
        if (token != null) {
            legacyToken = token
        }
        if (legacyToken.isNotEmpty()) {
            // After the copy, the returned editor deletes the old "token" key, so a later
            // recomposition finds the current store filled and skips this branch.
            val editor = LegacyTokens.copyAndEdit("server_token", legacyToken, "server_store_enc")
            editor.remove("token")
            editor.apply()
        }
        hasVipToken = legacyToken
    }
    val vip = hasVipToken.isNotEmpty()
    // A range missing from the map counts as zero chapters and zero segments.
    val rangeStats = statsByRange[range.value] ?: (0 to 0)

    // Characters still to be synthesized in the cloud for the selected range
    val pendingCharacters = remember(book?.id, chapter?.id, range.value, voice.value, rate.floatValue, tier.value) {
        // This sums the character lengths of every segment in chapters without cloud audio.
        // Segments "abc" and "de" give 5.
        val rateValue = rate.floatValue.toInt()
        TtsHelper.chapters(range.value)
            .map { it to TtsHelper.segments(it.bookId, it.chapterId, context) }
            .filter { it.second.isNotEmpty() }
            .filter { TtsAudioCache.cloudAudio(rateValue, it.first.bookId, it.first.chapterId, voiceId) == null }
            .sumOf { pair -> pair.second.sumOf { it.length } }
    }
    val pendingChapterCount = remember(book?.id, chapter?.id, range.value, voice.value, rate.floatValue, tier.value) {
        // Counts the chapters that have segments but no local audio file for this voice, truncated
        // rate and tier code.
        TtsHelper.chapters(range.value).count {
            TtsHelper.segments(it.bookId, it.chapterId, context).isNotEmpty() &&
                TtsAudioCache.audioFile(
                    context, it.bookId, it.chapterId, voiceId, rate.floatValue.toInt(), tier.value.code
                ) == null
        }
    }
    // PRO asks TtsHelper for the price. Other tiers pay quota per pending chapter, so STANDARD
    // with 4 pending chapters costs 3 × 4 = 12.
    val cost = when (tier.value) {
        AccountTier.PRO -> TtsHelper.cost(range.value, voiceId, rate.floatValue.toInt())
        else -> tier.value.quota * pendingChapterCount
    }
    // Only PRO can be generating. It is true while a submission is in progress or any job is
    // queued or running.
    val isGenerating = tier.value == AccountTier.PRO &&
        (isSubmitting(submitting) || jobs.value.any { it.job?.status == "queued" || it.job?.status == "running" })
    // The list must be non-empty, so having no jobs never counts as finished.
    val allJobsFinished = tier.value == AccountTier.PRO && jobs.value.isNotEmpty() &&
        jobs.value.all { it.job?.status == "done" }
    // Entries with no job snapshot add 0 to both sums.
    val processedCount = jobs.value.sumOf { it.job?.processed ?: 0 }
    val totalCount = jobs.value.sumOf { it.job?.total ?: 0 }
    // Takes the first queued job in list order, and onSync prepends new entries, so this is the
    // most recently added queued job. The value is 0 when none is queued.
    val queuePosition = jobs.value.mapNotNull { entry ->
        entry.job?.takeIf { it.status == "queued" }?.queuePosition
    }.firstOrNull() ?: 0
    // Holds (bookId, chapterId) pairs, so a chapter with any job entry is excluded from
    // pendingChapters whatever its voice or rate.
    val submittedChapters = remember(jobs.value) {
        jobs.value.map { it.chapter.bookId to it.chapter.chapterId }.toSet()
    }
    // Chapters that still need a cloud job; only the PRO tier uses cloud synthesis
    val pendingChapters = remember(
        tier.value, book?.id, chapter?.id, range.value, voiceId, rate.floatValue.toInt(), submittedChapters
    ) {
        if (tier.value != AccountTier.PRO) {
            emptyList()
        } else {
            // A chapter stays pending only if it has no job entry, has segments, and has no cloud
            // audio for the current truncated rate and voice id.
            TtsHelper.chapters(range.value).filter {
                !submittedChapters.contains(it.bookId to it.chapterId) &&
                    TtsHelper.segments(it.bookId, it.chapterId, context).isNotEmpty() &&
                    TtsAudioCache.cloudAudio(rate.floatValue.toInt(), it.bookId, it.chapterId, voiceId) == null
            }
        }
    }

    // The Unit key runs this once each time the panel enters composition. It reuses the same job,
    // submitting and error states the dialog reads.
    LaunchedEffect(Unit) {
        resumeCloudJobs(onJobsUpdated, tier, voice, rate, jobs, loadError, submitting)
    }

    AppSheet(
        "\u77e5\u8bc6\u70b9\u8f6c\u8bed\u97f3",
        "\u9009\u62e9\u8303\u56f4\u4e0e\u6548\u679c\u540e\u5f00\u59cb\u6717\u8bfb",
        onDismiss
    ) {
        // The arguments are positional, so their order must match NativeSpeechDialogContent's
        // parameter list exactly.
        NativeSpeechDialogContent(
            voiceId, entryMode, scope, onJobsUpdated, onPlaybackStarted, allJobsFinished, queuePosition,
            pendingChapters, isGenerating, rangeStats, vip, processedCount, book, chapter, statsByRange, range,
            tier, voice, rate, rechargePlan, rechargeVisible, rechargeMessage, playbackProgress, noticeText, cost,
            pendingCharacters, pendingChapterCount, statusText, loadError, inputText, confirmVisible,
            optionsExpanded, errorText, submitting, jobs, totalCount, onOpenPoints
        )
    }
}

/**
 * Only reads the flag and has no side effects.
 */
fun effectCleanup(signal: MutableState<Boolean>): Boolean = signal.value

/**
 * onSync sets this generating flag to true before each submission and back to false once the job
 * is accepted, and again in its finally block.
 */
fun handleBusyToggle(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

fun setRechargeVisible(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

/**
 * TtsPanel's isGenerating reads this, so the panel shows generating while onSync runs.
 */
fun isSubmitting(flag: MutableState<Boolean>): Boolean = flag.value

fun setSubmitting(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}

// Stores the job records kept for a cache key, or drops the key when none are left
fun handleCloudDismiss(
    context: AppContext,
    jobs: MutableState<List<CloudTtsJobEntry>>,
    key: String
) {
    // Matching entries keep their list order, so after onSync prepends a job, the newest record is
    // saved first.
    val matching = jobs.value.filter { it.key == key }
    if (matching.isEmpty()) {
        val editor = AppContext.store("tts_cloud_jobs").edit()
        editor.remove(key)
        editor.apply()
        return
    }
    // Only the job id and title are persisted. Status and progress live only in the in-memory job
    // snapshots.
    val updated = matching.map { JobRecord(it.jobId, it.title) }
    CloudJobStore.save(context, key, updated)
}

// Polls a cloud job every 3 seconds until it is done or cancelled
suspend fun readData(
    context: AppContext,
    jobs: MutableState<List<CloudTtsJobEntry>>,
    balance: MutableState<Int?>,
    jobId: String
): CloudTtsJob? {
    // Counts consecutive replies without a job, other than 404. A job reply resets it, so four
    // misses followed by a reply start the count over, while five misses in a row return null.
    var failures = 0
    while (true) {
        // The wait comes before each fetch, so the first poll happens 3 seconds after the job is
        // submitted.
        delay(3000L)
        val response = withContext(Dispatchers.IO) { TtsCloudApi.fetchJob(context, jobId) }
        val job = response.job
        if (job == null) {
            // A 404 removes both the stored key and the list entry. The null result makes onSync
            // stop the batch with an error.
            if (response.code == 404) {
                val entry = jobs.value.firstOrNull { it.jobId == jobId }
                if (entry != null) {
                    val editor = AppContext.store("tts_cloud_jobs").edit()
                    editor.remove(entry.key)
                    editor.apply()
                }
                jobs.value = jobs.value.filter { it.jobId != jobId }
                return null
            }
            failures += 1
            if (failures >= 5) {
                return null
            }
        } else {
            val status = job.status
            // Replaces only the matching entry's snapshot, giving the panel new progress and
            // status to recompose with.
            jobs.value = jobs.value.map { if (it.jobId == jobId) it.copy(job = job) else it }
            job.balance?.let { balance.value = it }
            // Any other status keeps the loop polling with no upper limit.
            if (status == "done" || status == "cancelled") {
                return job
            }
            failures = 0
        }
    }
}

// Submits a job, retrying up to 6 times while the server reports too many active jobs
suspend fun requestWithRetry(
    context: AppContext,
    voice: MutableState<TtsVoice>,
    rate: MutableFloatState,
    status: MutableState<String>,
    request: TtsJobRequest
): JobResponse {
    // && binds tighter than ||, so a retry happens only when there is no job and the error is
    // TOO_MANY_ACTIVE_JOBS or the code is 409. ++attempts is evaluated only in that case. The
    // first busy reply makes it 1 and waits; the seventh makes it 7 and that reply is returned.
    // That gives at most seven calls and six waits.
    var attempts = 0
    while (true) {
        val response = withContext(Dispatchers.IO) {
            // Voice and rate are read again on every attempt, so a change made during a wait
            // applies to the next call.
            TtsCloudApi.createJob(context, request, voice.value, rate.floatValue)
        }
        if (response.job != null ||
            response.error != "TOO_MANY_ACTIVE_JOBS" && response.code != 409 ||
            ++attempts > 6
        ) {
            return response
        }
        status.value = "\u5f53\u524d\u751f\u6210\u4efb\u52a1\u8f83\u591a\uff0c5 \u79d2\u540e\u91cd\u8bd5\uff08\u7b2c $attempts/6 \u6b21\uff09\u2026"
        delay(5000L)
    }
}

/**
 * Returns at once for an empty list without touching any flag or calling onFinished. Otherwise
 * each request is submitted, recorded and polled to an end before the next one starts.
 */
suspend fun onSync(
    onFinished: () -> Unit,
    submitting: MutableState<Boolean>,
    context: AppContext,
    generating: MutableState<Boolean>,
    status: MutableState<String>,
    voice: MutableState<TtsVoice>,
    rate: MutableFloatState,
    pointsMessage: MutableState<String>,
    rechargeVisible: MutableState<Boolean>,
    balance: MutableState<Int?>,
    jobs: MutableState<List<CloudTtsJobEntry>>,
    error: MutableState<String?>,
    requests: ArrayList<TtsJobRequest>
) {
    if (requests.isEmpty()) {
        return
    }
    setSubmitting(submitting, true)
    // One id is shared by every ledger entry in this batch.
    val requestId = "tts:" + Ids.newId()
    var errorMessage: String? = null
    var stopped = false
    try {
        requests.forEachIndexed { index, request ->
            val position = index + 1
            // The labelled return skips only the current item. After stopped is set, the remaining
            // items are visited but do nothing.
            if (stopped) {
                return@forEachIndexed
            }
            handleBusyToggle(generating, true)
            status.value = "\u6b63\u5728\u63d0\u4ea4\u7b2c $position/${requests.size} \u4e2a\u751f\u6210\u4efb\u52a1\u2026"
            val response = requestWithRetry(context, voice, rate, status, request)
            val job = response.job
            if (job != null) {
                val jobId = job.id
                // Points are recorded only after the server has accepted a job, using the
                // request's own cost.
                PointsLedger.record(context, request.cost, "\u8bed\u97f3\u6717\u8bfb\u5408\u6210", requestId)
                PointsSync.refresh(context)
                job.balance?.let { balance.value = it }
                val chapter = request.chapter
                // The key uses the voice and rate current at this moment, not values stored in the
                // request.
                val key = TtsKeys.cacheKey(rate.floatValue.toInt(), chapter.bookId, chapter.chapterId, voice.value.id)
                jobs.value = listOf(
                    CloudTtsJobEntry(
                        chapter, key, jobId, request.title, voice.value.id, rate.floatValue.toInt(), job
                    )
                ) + jobs.value
                handleCloudDismiss(context, jobs, key)
                handleBusyToggle(generating, false)
                val finished = readData(context, jobs, balance, jobId)
                // A null result (404 or five failed polls) stops the batch with an error. A
                // cancelled job stops it silently, and a done job lets the next request run.
                if (finished == null) {
                    errorMessage = "\u4efb\u52a1\u8fdb\u5ea6\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u65b0\u8fdb\u5165\u9875\u9762"
                    stopped = true
                } else if (finished.status == "cancelled") {
                    stopped = true
                }
            } else {
                // Either INSUFFICIENT_POINTS or code 402 counts as a points shortage and opens the
                // recharge dialog. Anything else shows the server message or a fallback text.
                if (response.error != "INSUFFICIENT_POINTS" && response.code != 402) {
                    errorMessage = response.message
                        ?: "\u4efb\u52a1\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                } else {
                    pointsMessage.value = "\u5f53\u524d\u4f59\u989d\u4e0d\u8db3\uff0c\u751f\u6210\u4efb\u52a1\u672a\u80fd\u63d0\u4ea4\u3002\u5145\u503c\u540e\u53ef\u7ee7\u7eed\uff1b\u751f\u6210\u5931\u8d25\u4f1a\u81ea\u52a8\u9000\u8fd8\u79ef\u5206\u3002"
                    setRechargeVisible(rechargeVisible, true)
                }
                stopped = true
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorMessage = e.message
            ?: "\u751f\u6210\u4efb\u52a1\u6267\u884c\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
    } finally {
        // Runs after success, errors and cancellation alike, so onFinished is called exactly once
        // for every non-empty batch.
        handleBusyToggle(generating, false)
        status.value = ""
        setSubmitting(submitting, false)
        onFinished()
    }
    // The error is set only after cleanup and only when a message exists. A cancelled batch never
    // reaches this line.
    errorMessage?.let { error.value = it }
}

// Sends a HEAD request to the server and reports whether it answered
fun testMailadresse(): Boolean {
    // Any exception, whether from reading the environment or from execute, becomes false.
    return runCatching {
        val rawUrl = System.getenv("XUEXI_SERVER_URL")
        val baseUrl = if (rawUrl != null) {
            val trimmed = rawUrl.trim()
            if (trimmed.startsWith("http://")) {
                trimmed
            } else {
                if (trimmed.startsWith("https://")) {
                    trimmed
                } else {
                    "https://app-server.example"
                }
            }
        } else {
            "https://app-server.example"
        }
        // The response is ignored. The result is true whenever execute returns without throwing.
        HttpClient.execute(HttpRequest("HEAD", baseUrl, emptyMap(), null, 4000, 4000))
        true
    }.getOrDefault(false)
}

val AccountTier.color: Color
    get() = when (this) {
        AccountTier.STANDARD -> PRO_COLOR
        AccountTier.PRO -> FREE_COLOR
    }

val AccountTier.quota: Int
    get() = when (this) {
        AccountTier.STANDARD -> 3
        AccountTier.PRO -> 0
    }

/** TaskCoroutine kind 6 (the points poll): no balance read (network error, bad reply). Not a PointsResult. */
@JvmField
val unavailable: Any = PointsPollOutcome.UNAVAILABLE

/** TaskCoroutine kind 6: the server said TOKEN_REVOKED and the session was cleared. Not a PointsResult. */
@JvmField
val revoked: Any = PointsPollOutcome.REVOKED

/** The two points-poll outcomes that carry no balance. */
enum class PointsPollOutcome { UNAVAILABLE, REVOKED }

/** The tier's colour as a packed long (SettingsCardContent's option cards), see SqlCacheManager.tierColor. */
fun tierColor(tier: AccountTier): Long = SqlCacheManager.tierColor(tier)

/** The Boolean a flag state holds (AppButtonContent's loading flag). */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * A constant AsyncTaskCoroutine kinds 5 and 6 read and drop (left by R8's class merge).
 * GUESS: 0; nothing uses the value.
 */
const val DEFAULT_INDEX = 0

/** The dismissed flag's value (DocumentActions' audio fetch), as readFlag. */
fun readDismissed(state: MutableState<Boolean>): Boolean = state.value

/** Sets a flag state (DocumentActions' audio fetch marks the request running). */
fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    // Assigning to the state triggers recomposition of every composable that reads it.
    state.value = value
}

/** A tier's per-chapter points (ChapterGenerateAction's local cost), as AccountTier.quota. */
fun tierQuota(tier: AccountTier): Int = tier.quota

/** Sets the dismissed / limit-dialog flag (ChapterGenerateAction shows the short-of-points dialog). */
fun writeDismissed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
