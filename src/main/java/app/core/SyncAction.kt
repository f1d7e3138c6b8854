package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cloud-sync dialog's buttons (DispatchContent kind 3): kind 2 saves this device's data to the
 * cloud (TaskDispatcher 21), kind 3 syncs (TaskDispatcher 22: pull and import, or push when the
 * cloud is empty). While it runs, loading is true; OneKeyLoginTask body 2 runs the action off the
 * main thread and SuspendActionCoroutine 3 shows its outcome (status, failed, lastSync).
 * GUESS: the click handler is not in the first commit; it joins those pieces.
 */
class SyncAction(
    private val scope: CoroutineScope,
    private val loading: MutableState<Any?>,
    private val failed: MutableState<Any?>,
    private val status: MutableState<Any?>,
    private val lastSync: MutableState<Any?>,
    @JvmField val kind: Int,
) : Action {
    override fun a(): Any {
        if (loading.value == true) return Unit
        loading.value = true
        status.value = ""
        @Suppress("UNCHECKED_CAST")
        val run = OneKeyLoginTask(scope, ActionLambdas(if (kind == 2) 21 else 22), loading, lastSync, failed, status, null)
            as suspend CoroutineScope.() -> Unit
        scope.launch(Dispatchers.IO, block = run)
        return Unit
    }
}
