package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Status colours the lowered Java reads as longs: PRO_COLOR is TtsJobs' PRO_COLOR. */
object StatusColors {
    @JvmField
    val PRO_COLOR: Long = app.core.PRO_COLOR.value.toLong()
}

/**
 * The model download card's start button (ScreenLambda's default branch): marks the download as
 * running, downloads the missing model files with ModelDownloadCoroutine on the IO dispatcher,
 * reporting the fraction done in [progress] and in [statusText], then clears the running flag.
 * GUESS: the status texts; on success [ready] (the card's hide flag) is set true and the failure
 * message is shown in [statusText]. [tier] is captured but not used here.
 */
class SubmitAction(
    private val scope: CoroutineScope,
    private val downloading: MutableState<Any?>,
    private val statusText: MutableState<Any?>,
    private val tier: MutableState<Any?>,
    private val ready: MutableState<Any?>,
    private val progress: Dispatcher,
) : Action {
    override fun a(): Any? {
        downloading.value = true
        statusText.value = "正在下载模型…"
        progress.floatValue = 0f
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    ModelDownloadCoroutine { done, total ->
                        val fraction = if (total > 0L) (done.toFloat() / total).coerceIn(0f, 1f) else 1f
                        progress.floatValue = fraction
                        statusText.value = "正在下载模型… ${(fraction * 100).toInt()}%"
                    }.invoke(this)
                }
                statusText.value = "模型下载完成"
                ready.value = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                statusText.value = e.message ?: "模型下载失败"
            } finally {
                downloading.value = false
            }
        }
        return Unit
    }
}
