package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Names the local read-aloud job (SpeechSynthesisJob, started by ChapterGenerateAction from the
// speech dialog's main button) calls, joined to what the app already has: the voice model files
// (ModelDownloader), the audio cache (SharedHelper), the points precharge (StudyTaskLambda label 8)
// and refund (localTtsRefund, CoroutineTask4 kind 13), the cloud submit (onSync) and the player.

/** The voice (TtsVoice = ThemeMode) under the name SpeechSynthesisJob uses. */
typealias VoiceOption = TtsVoice

/** The audio store (StoreType) under the name SpeechSynthesisJob uses. */
typealias VoiceEngineType = StoreType

/** One chapter of the local precharge (POST /api/points/local-tts): lines, characters, chapter id. */
typealias ChargeItem = ChapterStat

/** One cloud job to submit (SpeechSynthesisJob's PRO branch) = TtsJobRequest. */
typealias ProBatch = TtsJobRequest

/** The texts of a cloud batch. */
val TtsJobRequest.lines: List<String>
    get() = texts

/** The read-aloud range (TtsRange) under the name ChapterGenerateAction casts it to. */
interface ChapterSet

/** ChapterRef's id and title under the names SpeechSynthesisJob reads. */
val ChapterRef.id: String
    get() = chapterId

val ChapterRef.title: String
    get() = chapterName

/**
 * The points request id of a local synthesis run, kept while voice and speed stay the same so a
 * retried run is charged under the same id. GUESS: the fields are the ones SpeechSynthesisJob reads.
 */
data class SynthesisSession(val id: String, val voice: String, val speed: Int)

/** The local points session: its category is recorded for the points list (as PointsLedger.record). */
object SynthesisSessions {
    fun register(requestId: String, category: String) {
        PointsStore.putPointsCategory(AppContext, requestId, category, null)
    }
}

/** The on-device voice model's files (ModelDownloader). */
object VoiceModelManager {
    fun isModelReady(): Boolean = ModelDownloader.areAllFilesValid()

    fun modelPath(): String = ModelDownloader.getModelPath()

    fun modelFile(context: AppContext, name: String): String = ModelDownloader.resolvePath(context, name)

    fun modelDir(context: AppContext): FilePath = ModelDownloader.modelDir(context)
}

/** Audio already made for a chapter, per store (SharedHelper's cache lookups). */
object AudioCache {
    fun findNeural(
        context: AppContext, chapterId: String, bookId: String, voice: String, rate: Int, store: StoreType
    ): ChapterAudioList? = SharedHelper.findCachedAudio(context, bookId, chapterId, voice, rate, store)

    fun findPro(rate: Int, chapterId: String, bookId: String, voice: String): ChapterAudioList? =
        SharedHelper.findCached(rate, bookId, chapterId, voice)
}

/** Whether the server answers (TtsJobs.testMailadresse). */
fun isNetworkAvailable(): Boolean = testMailadresse()

fun randomId(): String = Ids.newId()

fun childPath(parent: String, child: String): String = joinPath(parent, child)

/** The signed-in account's balance from the server (null when it can't be read). */
fun fetchCreditBalance(): Int? = StudyApi.fetchPoints(AppContext)

/** The chapters to play, in order: every chapter of the run (SessionManager.start's entries). */
fun SpeechSynthesisJob.chapterQueue(): List<ChapterRef> = chaptersToSpeak.map { it.first }

/**
 * The local precharge: StudyTaskLambda label 8 (POST /api/points/local-tts) for [items] under
 * [requestId].
 */
suspend fun prechargeNeural(items: List<ChapterStat>, requestId: String): RefundResult {
    val task = StudyTaskLambda(ArrayList(items), requestId, null)
    @Suppress("UNCHECKED_CAST")
    return kotlinx.coroutines.coroutineScope { (task as suspend CoroutineScope.() -> Any?).invoke(this) } as RefundResult
}

/** The refund of [chapterCount] chapters not made (POST /api/points/local-tts/refund). */
fun refundNeural(chapterCount: Int, requestId: String): RefundResult = localTtsRefund(chapterCount, requestId)

/** One chapter synthesised on the device (NeuralSpeechSynthesis), progress as segments done. */
suspend fun synthesizeChapter(
    context: AppContext, chapter: ChapterRef, lines: List<String>, gender: String, rate: Int,
    onProgress: (Int) -> Unit, state: SynthesisState,
): ChapterAudioList = NeuralSpeechSynthesis(context, chapter, lines, gender, rate, { done, _ -> onProgress(done) }, state)()

/**
 * A chapter's texts cut into cloud jobs: each part with the index of its first text. GUESS: 50
 * texts a job (the first commit does not hold the size).
 */
fun splitIntoBatches(lines: List<String>): List<Pair<Int, List<String>>> =
    lines.chunked(50).mapIndexed { i, part -> i * 50 to part }

/**
 * The PRO submit (SpeechSynthesisJob tier 1) = onSync in TtsJobs.kt. SpeechSynthesisJob declares
 * two of the states with other types (the submitting flag as MutableState<Float>, the job list as
 * MutableState<Pair<Int, Int>?>); they are the panel's submitting flag and job list.
 */
@Suppress("UNCHECKED_CAST")
suspend fun runProSynthesis(
    onFinished: () -> Unit,
    submitting: MutableState<*>,
    context: AppContext,
    generating: MutableState<Boolean>,
    status: MutableState<String>,
    voice: MutableState<TtsVoice>,
    rate: MutableFloatState,
    pointsMessage: MutableState<String>,
    rechargeVisible: MutableState<Boolean>,
    balance: MutableState<Int?>,
    jobs: MutableState<*>,
    error: MutableState<String?>,
    requests: ArrayList<TtsJobRequest>,
) = onSync(
    onFinished, submitting as MutableState<Boolean>, context, generating, status, voice, rate, pointsMessage,
    rechargeVisible, balance, jobs as MutableState<List<CloudTtsJobEntry>>, error, requests,
)

/** The remembered generate click's body (GenerateAction = ChapterGenerateAction). */
fun generate(action: GenerateAction): Any? = ChapterGenerateAction(
    action.balance, action.scope, action.errorText, action.statusText, action.range, action.tier, action.voice,
    action.speed, action.voiceName, action.proPoints, action.limitMessage, action.limitVisible, action.generating,
    action.onComplete, action.onFinish, action.outputText, action.progress, action.done,
).execute()

/** ChapterGenerateAction's names for the range's chapters, their texts and the cloud cost. */
object ChapterCatalog {
    @JvmStatic
    fun chapters(set: ChapterSet): List<ChapterRef> = TtsHelper.chapters(set as TtsRange)

    @JvmStatic
    fun chunks(bookId: String, chapterId: String, context: AppContext): List<String> =
        TtsHelper.segments(bookId, chapterId, context)

    @JvmStatic
    fun cost(set: ChapterSet, voiceId: String, rate: Int): Int = TtsHelper.cost(set as TtsRange, voiceId, rate)
}

/** A count past Int.MAX_VALUE (kotlin's throwCountOverflow). */
object CountGuard {
    @JvmStatic
    fun overflow() {
        throw ArithmeticException("Count overflow has happened.")
    }
}

