package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cloud-sync dialog's buttons (DispatchContent kind 3): kind 2 runs CloudSync.sync(), kind 3
 * disconnects (CloudSync.disconnect()). While it runs, loading is true; then status gets the
 * outcome's message, failed whether it was a SyncFailure, lastSync the stored sync time.
 * GUESS: the bodies are not in the first commit; kind 3 as "disconnect" is a guess.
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
        scope.launch {
            try {
                val message = withContext(Dispatchers.IO) {
                    if (kind == 2) {
                        when (val outcome = CloudSync.sync()) {
                            is SyncFailure -> { failed.value = true; outcome.message }
                            is SyncSuccess -> { failed.value = false; outcome.message }
                            else -> { failed.value = false; "" }
                        }
                    } else {
                        CloudSync.disconnect()
                        failed.value = false
                        ""
                    }
                }
                status.value = message ?: ""
                lastSync.value = CloudSync.getLastSyncTime()
            } catch (e: Exception) {
                failed.value = true
                status.value = e.message ?: e.toString()
            } finally {
                loading.value = false
            }
        }
        return Unit
    }
}
