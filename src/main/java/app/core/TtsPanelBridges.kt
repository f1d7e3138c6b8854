package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The read-aloud panel's body: the lowered composable SpeechDialogContent (range, effect, model,
 * voice and rate sections, cost box, buttons, job progress, confirmation), given the panel's state
 * in the order its constructor takes it.
 */
@Composable
fun DialogScope.NativeSpeechDialogContent(
    voiceId: String,
    entryMode: Int,
    scope: CoroutineScope,
    onJobsUpdated: (() -> Unit)?,
    onPlaybackStarted: () -> Unit,
    allJobsFinished: Boolean,
    queuePosition: Int,
    pendingChapters: List<ChapterRef>,
    isGenerating: Boolean,
    rangeStats: Pair<Int, Int>,
    vip: Boolean,
    processedCount: Int,
    book: BookItem?,
    chapter: Chapter?,
    statsByRange: Map<TtsRange, Pair<Int, Int>>,
    range: MutableState<TtsRange>,
    tier: MutableState<AccountTier>,
    voice: MutableState<TtsVoice>,
    rate: MutableFloatState,
    modelReady: MutableState<Boolean>,
    rechargeVisible: MutableState<Boolean>,
    rechargeMessage: MutableState<String>,
    downloadProgress: MutableFloatState,
    noticeText: MutableState<String>,
    cost: Int,
    pendingCharacters: Int,
    pendingChapterCount: Int,
    statusText: MutableState<String>,
    balance: MutableState<Int?>,
    inputText: MutableState<String>,
    confirmVisible: MutableState<Boolean>,
    optionsExpanded: MutableState<Boolean>,
    errorText: MutableState<String?>,
    submitting: MutableState<Boolean>,
    jobs: MutableState<List<CloudTtsJobEntry>>,
    totalCount: Int,
    onOpenPoints: (() -> Unit)?,
) {
    SpeechDialogContent(
        voiceId, entryMode, scope, onJobsUpdated?.let { f -> Action { f() } }, Action { onPlaybackStarted() },
        allJobsFinished, queuePosition, pendingChapters, isGenerating, ChunkPair(rangeStats.first, rangeStats.second), vip, processedCount, book,
        chapter, statsByRange, range, tier, voice, rate.asDispatcher(), modelReady, rechargeVisible, rechargeMessage,
        downloadProgress.asDispatcher(), noticeText, cost, pendingCharacters, pendingChapterCount, statusText, balance,
        inputText, confirmVisible, optionsExpanded, errorText, submitting, jobs, totalCount,
        onOpenPoints?.let { f -> Action { f() } }
    ).invoke(this, currentComposer, 0)
}

/**
 * Picks up the cloud jobs saved for the current voice and rate and follows the ones still queued or
 * running (TtsCloudJobSync, mode 0); PRO only.
 */
suspend fun resumeCloudJobs(
    onJobsUpdated: (() -> Unit)?,
    tier: MutableState<AccountTier>,
    voice: MutableState<TtsVoice>,
    rate: MutableFloatState,
    jobs: MutableState<List<CloudTtsJobEntry>>,
    balance: MutableState<Int?>,
    submitting: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    val sync = TtsCloudJobSync(
        { onJobsUpdated?.invoke() }, tier, voice, rate, jobs, balance as MutableState<Int>, submitting
    )
    coroutineScope { sync.invoke(this) }
}

/**
 * Initial value of the panel's "model ready" state (SpeechDialogContent shows the model download
 * section for the on-device tier only while it is false, and casts the value to Boolean): whether
 * the on-device voice model is complete.
 */
object RechargePlans {
    fun defaultPlan(): Boolean = ModelDownloader.areAllFilesValid()
}

/** The local side of a charge the server made for a request: its category and the pending points entry. */
object PointsLedger {
    fun record(context: AppContext, points: Int, category: String, requestId: String) {
        PointsStore.putPointsCategory(context, requestId, category, null)
        PointsStore.addPendingPoints(points, category)
    }
}

/** Fetches the points balance again (the same call as Points.refresh elsewhere). */
object PointsSync {
    fun refresh(context: AppContext) {
        Points.refresh(context)
    }
}
