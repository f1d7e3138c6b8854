package app.core

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Runs one read-aloud generation request as a suspend function. Status, session, balance, progress
 * and error values are published by writing them into the Compose states it is given. Playback,
 * charging and synthesis are delegated to outside services.
 */
class SpeechSynthesisJob(
    val chaptersToSpeak: ArrayList<Pair<ChapterRef, List<String>>>,
    val voiceName: String,
    val fallbackBalance: Int,
    val onFinished: () -> Unit,
    val onSuccess: () -> Unit,
    val statusText: MutableState<String>,
    val tierState: MutableState<VoiceTier>,
    val sessionState: MutableState<SynthesisSession?>,
    val proVoice: MutableState<VoiceOption>,
    val speedState: MutableFloatState,
    val balanceState: MutableState<Int?>,
    val dialogMessage: MutableState<String>,
    val showDialog: MutableState<Boolean>,
    val proProgress: MutableState<Float>,
    val busy: MutableState<Boolean>,
    val proCounts: MutableState<Pair<Int, Int>?>,
    val errorMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * ChapterGenerateAction's call: the chapters as ChunkPair(ChapterRef, texts) rows, the two
     * callbacks as Actions (the panel may give no onFinished), the states untyped, and the
     * continuation slot of the first commit's coroutine class (unused).
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        chapters: Collection<*>, voiceName: String, fallbackBalance: Int, onFinished: Action?, onSuccess: Action?,
        statusText: MutableState<*>, tierState: MutableState<*>, sessionState: MutableState<*>,
        proVoice: MutableState<*>, speedState: MutableFloatState, balanceState: MutableState<*>,
        dialogMessage: MutableState<*>, showDialog: MutableState<*>, proProgress: MutableState<*>,
        busy: MutableState<*>, proCounts: MutableState<*>, errorMessage: MutableState<*>,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(
        chapters.mapTo(ArrayList()) { row -> (row as LabelPair).first as ChapterRef to row.second as List<String> },
        voiceName, fallbackBalance, { onFinished?.a() }, { onSuccess?.a() },
        statusText as MutableState<String>, tierState as MutableState<VoiceTier>,
        sessionState as MutableState<SynthesisSession?>, proVoice as MutableState<VoiceOption>, speedState,
        balanceState as MutableState<Int?>, dialogMessage as MutableState<String>, showDialog as MutableState<Boolean>,
        proProgress as MutableState<Float>, busy as MutableState<Boolean>, proCounts as MutableState<Pair<Int, Int>?>,
        errorMessage as MutableState<String?>,
    )

    /** Launched as a coroutine block (Toaster2.launch). */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    /**
     * Checks connectivity, then branches on the tier's ordinal. A shared tail then clears busy and
     * status, calls onFinished, and reports the outcome. Three flags feed that report: error (a
     * message), success (playback started or queued) and handled (the case was already dealt with,
     * for example by a dialog or by runProSynthesis).
     */
    suspend operator fun invoke() {
        var cancelled = false
        statusText.value = "正在检查网络连接…"
        // The connectivity probe runs on the IO dispatcher. Only its boolean result comes back to
        // the caller's context.
        val online = withContext(Dispatchers.IO) { isNetworkAvailable() }
        // Going offline presets the error. Branch 1 returns as soon as it sees it, and the tail
        // shows it unless the run was cancelled.
        var error: String? = if (!online) "未连接网络，生成失败" else null
        var success = false
        var handled = false
        run synthesis@{
            // Ordinal 0 takes the local neural path, which has a downloaded model, a precharge and
            // a refund. Ordinal 1 takes the credit-balance path. Any other ordinal throws.
            when (tierState.value.ordinal) {
                0 -> {
                    // Without a ready model nothing is charged or synthesized, and the tail
                    // reports this error.
                    if (!VoiceModelManager.isModelReady()) {
                        error = "请先下载语音模型（上方「下载语音模型」）"
                        return@synthesis
                    }
                    // Reuse the stored session only while voice and speed are unchanged
                    var session = sessionState.value
                    // Speed is compared after truncation to Int. For example, a stored speed of 1
                    // still matches a slider value of 1.7, so that session is reused.
                    if (session != null &&
                        (session.voice != proVoice.value.id || session.speed != speedState.floatValue.toInt())
                    ) {
                        // A mismatched session is dropped locally, so a fresh id is generated
                        // below and replaces the stored one.
                        session = null
                    }
                    // A new id is written into sessionState before registration, so a later run
                    // with the same voice and speed reuses it.
                    val sessionId = session?.id ?: randomId().also { id ->
                        sessionState.value = SynthesisSession(id, proVoice.value.id, speedState.floatValue.toInt())
                    }
                    SynthesisSessions.register(sessionId, "语音朗读合成")
                    // Only chapters with no cached neural audio for this voice and truncated speed
                    // are charged and synthesized.
                    val pending = chaptersToSpeak.filter { (chapter, _) ->
                        AudioCache.findNeural(
                            AppContext, chapter.id, chapter.bookId, voiceName,
                            speedState.floatValue.toInt(), VoiceEngineType.NEURAL
                        ) == null
                    }
                    // If everything is already cached, playback starts at once. An empty chapter
                    // list instead falls through with neither success nor error, which gives the
                    // "nothing to read" message in the tail.
                    if (pending.isEmpty()) {
                        if (chaptersToSpeak.isEmpty()) return@synthesis
                        ReadAloudPlayer.play(
                            chapterQueue(), chaptersToSpeak.first().first, voiceName,
                            speedState.floatValue.toInt(), tierState.value
                        )
                        success = true
                        error = null
                        return@synthesis
                    }
                    statusText.value = "同步积分…"
                    // Each pending chapter is charged by line count, clamped to 1..5000, and by
                    // character total, clamped to 1..200000. For example, a chapter with no lines
                    // is charged as 1 line and 1 character.
                    val items = pending.map { (chapter, lines) ->
                        ChargeItem(
                            lines.size.coerceIn(1, 5000),
                            lines.sumOf { it.length }.coerceIn(1, 200000),
                            chapter.id
                        )
                    }
                    // The precharge uses the session id, and so does any later refund. If it
                    // fails, synthesis never starts.
                    val charge = withContext(Dispatchers.IO) { prechargeNeural(items, sessionId) }
                    if (charge.error != null) {
                        println("[TTS] 进阶预扣费失败：${charge.error}")
                        error = "语音合成失败"
                        return@synthesis
                    }

                    // The runtime is loaded and a single engine config is built. All pending
                    // chapters share it.
                    SpeechRuntime.ensureLoaded(AppContext)
                    val modelPath = VoiceModelManager.modelPath()
                    val lexicon = VoiceModelManager.modelFile(AppContext, "lexicon.txt")
                    val tokens = VoiceModelManager.modelFile(AppContext, "tokens.txt")
                    val dictDir = childPath(VoiceModelManager.modelDir(AppContext).path, "dict")
                    // The three rule files are resolved to paths and joined with commas into one
                    // string.
                    val ruleFsts = listOf("date.fst", "number.fst", "phone.fst")
                        .joinToString(",") { VoiceModelManager.modelFile(AppContext, it) }
                    val config = TtsEngineConfig(
                        modelPath, lexicon, tokens, dictDir, ruleFsts,
                        AtomicInteger(0), Handler(Looper.getMainLooper())
                    )

                    var finished = 0
                    // totalLines counts lines of every chapter, cached ones included. processed
                    // only advances over pending chapters.
                    val totalLines = chaptersToSpeak.sumOf { it.second.size }
                    // processed holds the line count of all earlier pending chapters. The progress
                    // callback adds the current chapter's done count to it.
                    var processed = 0
                    pending.forEachIndexed { index, (chapter, lines) ->
                        // After a cancellation the remaining chapters are skipped and refunded below
                        if (cancelled) return@forEachIndexed
                        statusText.value =
                            "正在合成第 ${index + 1}/${pending.size} 章 · ${chapter.title} · $processed/$totalLines 条"
                        try {
                            val speed = speedState.floatValue.toInt()
                            // The lambda reads processed when it runs, so it always reflects the
                            // chapters already passed.
                            val onProgress: (Int) -> Unit = { done ->
                                statusText.value =
                                    "正在合成第 ${index + 1}/${pending.size} 章 · ${chapter.title} · ${processed + done}/$totalLines 条"
                            }
                            withContext(Dispatchers.IO) {
                                synthesizeChapter(AppContext, chapter, lines, voiceName, speed, onProgress, config)
                            }
                            // finished only counts chapters whose synthesis returned without
                            // throwing.
                            finished++
                        } catch (e: CancellationException) {
                            cancelled = true
                        } catch (e: Exception) {
                            // Any other failure is logged and the loop moves on. The chapter then
                            // counts as unfinished and is refunded.
                            println("[TTS] 第 ${index + 1} 章合成失败：${e.message}")
                        }
                        // processed advances even for a failed chapter, so the next chapter's
                        // counter starts after its lines.
                        processed += lines.size
                    }

                    // Example: with 4 pending chapters and 3 finished, one chapter's worth of
                    // credit is refunded.
                    val unfinished = pending.size - finished
                    if (unfinished > 0) {
                        // NonCancellable lets the refund request complete even after the
                        // surrounding coroutine was cancelled.
                        val refund = withContext(NonCancellable + Dispatchers.IO) { refundNeural(unfinished, sessionId) }
                        if (refund.error != null) {
                            println("[TTS] 退款失败：${refund.error}")
                            showToast("积分退还失败，请联系客服")
                        } else {
                            // A successful refund clears the session, so the next run charges
                            // under a new id. A failed refund keeps it.
                            sessionState.value = null
                            showToast("$unfinished 章未生成，对应积分已退还")
                        }
                    }
                    // Partial success is not an error. Only an uncancelled run with zero finished
                    // chapters fails.
                    if (!cancelled && finished == 0) {
                        error = "语音合成失败"
                    }
                    if (error == null && !cancelled) {
                        // Playback gets the whole chapter queue and starts from the first chapter,
                        // whether or not that chapter was just synthesized.
                        ReadAloudPlayer.play(
                            chapterQueue(), chaptersToSpeak.first().first, voiceName,
                            speedState.floatValue.toInt(), tierState.value
                        )
                        success = true
                    }
                }
                1 -> {
                    if (error != null) return@synthesis
                    statusText.value = "正在获取账户余额…"
                    // Balance resolution order is the fresh fetch, then the last known state, then
                    // fallbackBalance. A failed fetch leaves balanceState untouched.
                    val fetched = withContext(Dispatchers.IO) { fetchCreditBalance() }
                    if (fetched != null) {
                        balanceState.value = fetched
                    }
                    val balance = fetched ?: balanceState.value ?: fallbackBalance
                    val batches = ArrayList<ProBatch>()
                    // Each uncached chapter is split into indexed batches, and each batch gets its
                    // own random id.
                    for ((chapter, lines) in chaptersToSpeak) {
                        if (AudioCache.findPro(
                                speedState.floatValue.toInt(), chapter.id, chapter.bookId, proVoice.value.id
                            ) == null
                        ) {
                            for ((index, part) in splitIntoBatches(lines)) {
                                batches.add(ProBatch(chapter, part, index, randomId()))
                            }
                        }
                    }
                    // When nothing needs generating, playback uses the pro voice id and the PRO
                    // tier rather than voiceName.
                    if (batches.isEmpty()) {
                        if (chaptersToSpeak.isEmpty()) return@synthesis
                        ReadAloudPlayer.play(
                            chapterQueue(), chaptersToSpeak.first().first, proVoice.value.id,
                            speedState.floatValue.toInt(), VoiceTier.PRO
                        )
                        success = true
                        handled = true
                    } else {
                        // One credit per started 50 characters of each batch
                        val cost = batches.sumOf { batch ->
                            val chars = batch.lines.sumOf { it.length }
                            if (chars <= 0) 0 else ceil(chars / 50.0).toInt().coerceAtLeast(1)
                        }
                        // If the balance is short, only the top-up dialog is shown. handled keeps
                        // the tail from reporting an error or calling onSuccess.
                        if (balance < cost) {
                            dialogMessage.value =
                                "本次生成需 $cost 积分，当前余额 $balance 积分。充值后可继续；生成失败会自动退还积分。"
                            showDialog.value = true
                            handled = true
                        } else {
                            // Generation and its progress, counts and errors are handed entirely
                            // to runProSynthesis. Because success stays false, the tail neither
                            // clears the session nor calls onSuccess.
                            runProSynthesis(
                                onFinished, proProgress, AppContext, busy, statusText, proVoice, speedState,
                                dialogMessage, showDialog, balanceState, proCounts, errorMessage, batches
                            )
                            handled = true
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // This tail runs after every return from the synthesis block. It runs even after a caught
        // cancellation, because that path finishes normally.
        busy.value = false
        statusText.value = ""
        onFinished()
        // After a cancellation, no error, success or empty-range message is emitted. Otherwise,
        // error takes precedence over success, and success over the unhandled case.
        if (!cancelled) {
            if (error != null) {
                errorMessage.value = error
            } else if (success) {
                // After a success, the session is cleared before onSuccess runs, so the next
                // request starts a fresh session.
                sessionState.value = null
                onSuccess()
            } else if (!handled) {
                errorMessage.value = "该范围暂无可朗读的知识点"
            }
        }
    }
}
