package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The speech dialog's audio fetch, launched by DocumentActions state 3 after it set [busy] to true,
 * cleared [error] and put "正在获取音频…" into [status]. [jobs] holds the non-empty job list.
 * KNOWN GAP (GUESS): the fetch body is not in the first commit; until it is written the task only
 * ends the busy state (flag false, status cleared) and does not run [onPrimary] / [onSecondary].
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
        busy.value = false
        status.value = ""
    }
}
