package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The speech dialog's audio fetch, launched by DocumentActions state 3 (the main button once every
 * cloud job is done) after it set [busy] to true, cleared [error] and put "正在获取音频…" into
 * [status]. [jobs] holds the non-empty job list. GUESS (the body is not in the first commit): the
 * finished items' audio is saved into the cloud audio store (fetchAudio), then the jobs' chapters
 * are read aloud with the cloud voice of the jobs (SpeechSynthesisJob's PRO branch plays cached
 * chapters the same way), [onPrimary] (the panel's jobs-updated callback) and [onSecondary] (playback
 * started: the player sheet) run. A failed fetch shows its message in [error].
 */
class CoroutineTask(
    @JvmField val onPrimary: Action?,
    @JvmField val onSecondary: Action?,
    @JvmField val jobs: MutableState<Any?>,
    @JvmField val busy: MutableState<Any?>,
    @JvmField val status: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val entries = jobs.value as List<CloudTtsJobEntry>
        var message: String? = null
        try {
            withContext(Dispatchers.IO) { AppContext.fetchAudio(entries) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            message = e.message ?: "\u97f3\u9891\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
        }
        busy.value = false
        status.value = ""
        if (message != null) {
            error.value = message
            return
        }
        val chapters = entries.map { it.ref }.distinctBy { it.bookId to it.chapterId }
        val first = entries.first()
        TtsPlayer.play(chapters, first.ref, first.gender, first.rate, AccountTier.PRO)
        onPrimary?.a()
        onSecondary?.a()
    }
}
