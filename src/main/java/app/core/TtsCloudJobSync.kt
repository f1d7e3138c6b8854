/*
 * Syncs text-to-speech cloud jobs between Compose state and the tts_cloud_jobs preferences store.
 * Each public constructor fixes the mode and passes only the states that mode reads, so the
 * non-null assertions in invoke hold only for that pairing. Mode 1 always runs the lock at the
 * end, while mode 0 runs it only after it reaches its sync block.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.lang.Runnable as ActionHandler
import app.core.AccountTier as Tier
import app.core.ThemeMode as ModeTheme
import androidx.compose.runtime.MutableFloatState as Action
import app.core.SyncFlags as Flag

// Mode 0 loads the cloud jobs and follows the ones still queued or running;
// mode 1 cancels every queued job and drops cancelled jobs from the saved lists.
class TtsCloudJobSync private constructor(
    private val mode: Int,
    private val lock: ActionHandler,
    private val tierState: MutableState<Tier>?,
    private val settingsState: MutableState<ModeTheme>?,
    private val provider: Action?,
    private val pendingFlow: MutableState<List<CloudJobEntry>>?,
    private val progressFlow: MutableState<Int>?,
    private val statusFlow: MutableState<Boolean>?,
    private val jobsFlow: MutableState<List<CloudJobEntry>>?,
    private val errorFlow: MutableState<String?>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds mode 0, the loading mode, and leaves the cancel-only states null.
     */
    constructor(
        lock: ActionHandler,
        tierState: MutableState<Tier>,
        settingsState: MutableState<ModeTheme>,
        provider: Action,
        pendingFlow: MutableState<List<CloudJobEntry>>,
        progressFlow: MutableState<Int>,
        statusFlow: MutableState<Boolean>,
    ) : this(0, lock, tierState, settingsState, provider, pendingFlow, progressFlow, statusFlow, null, null)

    constructor(
        lock: ActionHandler,
        jobsFlow: MutableState<List<CloudJobEntry>>,
        errorFlow: MutableState<String?>,
    ) : this(1, lock, null, null, null, null, null, null, jobsFlow, errorFlow)

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            val pendingFlow = this.pendingFlow!!
            val progressFlow = this.progressFlow!!
            val statusFlow = this.statusFlow!!
            // Only accounts at the PRO tier load cloud jobs; any other tier returns without
            // touching any state.
            if (this.tierState!!.value != Tier.PRO) return

            val entries = AppContext.loadEntries()
            val id = this.settingsState!!.value.id
            val duration = this.provider!!.current().toInt()
            val keysToRemove = ArrayList<String>()

            // JobListLoader runs on the IO dispatcher and is handed keysToRemove; whatever keys
            // that list holds afterwards are deleted from the store below.
            val recent = withContext(Dispatchers.IO, JobListLoader(entries, id, duration, keysToRemove, null))

            for (key in keysToRemove) {
                CloudJobStore.prefs("tts_cloud_jobs").edit { remove(key) }
            }

            // A pending list that is already filled is never replaced by a fresh load, and an
            // empty load stops here too.
            if (pendingFlow.value.isNotEmpty() || recent.isEmpty()) return

            pendingFlow.value = recent

            val anyTotal = recent.firstNotNullOfOrNull { it.job?.balance }
            if (anyTotal != null) {
                progressFlow.value = anyTotal.toInt()
            }

            val toSync = recent.filter {
                it.job?.status == "queued" || it.job?.status == "running"
            }

            if (toSync.isEmpty()) return

            // The status flag stays raised for the whole sync block, and the finally clears it and
            // runs the lock even if syncing throws or is cancelled.
            Flag.setActive(statusFlow, true)
            try {
                coroutineScope(SyncBlock(toSync, pendingFlow, progressFlow, null))
            } finally {
                Flag.setActive(statusFlow, false)
                lock.run()
            }
        } else {
            val jobsFlow = this.jobsFlow!!
            // First failure message, shown once all cancellations were tried
            var error: String? = null

            val queued = jobsFlow.value.filter { it.job?.status == "queued" }
            for (entry in queued) {
                // Queued jobs are cancelled one at a time on the IO dispatcher; a result with a
                // job replaces the entry with the same jobId, and a result without one counts as a
                // failure.
                val result = withContext(Dispatchers.IO, CancelQueuedJob(CloudJobStore, entry, null, 0))
                val job = result.job
                if (job != null) {
                    jobsFlow.value = jobsFlow.value.map {
                        if (it.jobId == entry.jobId) it.copy(job = job) else it
                    }
                } else if (error == null) {
                    // Only the first failure is kept, with a fixed fallback message when the
                    // result carries none.
                    error = result.message ?: "\u53d6\u6d88\u6392\u961f\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"
                }
            }

            if (error != null) {
                this.errorFlow!!.value = error
            }

            val remaining = jobsFlow.value.filter { it.job?.status != "cancelled" }

            // Entries are grouped by store key: a key whose entries are all cancelled is removed,
            // and otherwise its other entries are saved back as JobRef pairs. For example, a key
            // holding one cancelled and one running entry keeps only the running one.
            for ((key, group) in jobsFlow.value.groupBy { it.key }) {
                val active = group.filter { it.job?.status != "cancelled" }
                if (active.isEmpty()) {
                    CloudJobStore.prefs("tts_cloud_jobs").edit { remove(key) }
                    continue
                }
                CloudJobStore.saveJobRefs(key, active.map { JobRef(it.jobId, it.index) })
            }

            jobsFlow.value = remaining
            lock.run()
        }
    }
}
