/*
 * Retries the failed items of a set of cloud jobs and keeps the shared Compose states in step with
 * that work. It first checks that the point balance covers the retry cost, then submits one retry
 * per job, then polls the jobs until they finish. After polling it fetches the audio, given which
 * item indices had failed before the retry. It calls onFinished only when no step reported an
 * error.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class BackfillCoroutine(
    private val initialTarget: Int,
    private val onFinished: () -> Unit,
    private val jobsFlow: MutableState<List<CloudJobEntry>>,
    private val pointsFlow: MutableState<Int?>,
    private val messageFlow: MutableState<String>,
    private val loadingFlow: MutableState<Boolean>,
    private val busyFlow: MutableState<Boolean>,
    private val statusFlow: MutableState<String>,
    private val errorFlow: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val repository = AppContext
        var errorMessage: String? = null

        // Jobs with no job data add 0, so two jobs costing 5 and 3 give a cost of 8.
        val retryCost = jobsFlow.value.sumOf { it.job?.retryCost ?: 0 }
        val points = withContext(Dispatchers.IO) { repository.fetchPoints() }
        if (points != null) {
            pointsFlow.value = points
        }
        // A fresh fetch wins, then the last known balance, then initialTarget: with the fetch null
        // and pointsFlow at 12, the balance is 12, and 12 < 8 is false, so the retry goes ahead.
        val balance = points ?: pointsFlow.value ?: initialTarget
        if (balance < retryCost) {
            messageFlow.value = "补齐失败条目需 ${retryCost} 积分，当前余额 ${balance} 积分。充值后可继续。"
            loadingFlow.value = true
            busyFlow.value = false
            statusFlow.value = ""
            return
        }

        // Indices of the items that had failed in each job before the retry
        val previousResults = jobsFlow.value.associate { entry ->
            entry.jobId to (entry.job?.items?.filter { it.status == "failed" }?.map { it.index }?.toSet() ?: emptySet())
        }
        statusFlow.value = "正在提交补齐请求…"

        for (entry in jobsFlow.value) {
            // Requests run one after another, and a failed request does not stop the later ones.
            // Only the first error is kept for reporting.
            val response = withContext(Dispatchers.IO) { repository.retryFailedItems(entry) }
            val job = response.job
            if (job != null) {
                job.balance?.let { pointsFlow.value = it }
                // Replaces only the entry with this jobId and leaves every other entry as it was.
                jobsFlow.value = jobsFlow.value.map { item ->
                    if (item.jobId == entry.jobId) item.copy(job = job) else item
                }
            } else if (errorMessage == null) {
                errorMessage = response.error ?: "补齐请求提交失败，请稍后重试"
            }
        }

        if (errorMessage != null) {
            busyFlow.value = false
            statusFlow.value = ""
            errorFlow.value = errorMessage
            return
        }

        statusFlow.value = "正在补齐失败条目…"

        // Poll every 3 seconds, at most 400 times, until every job is done or cancelled
        var attempt = 0
        // The delay comes first, so the first query runs 3 s after submission; the wait is capped
        // at 400 × 3 s = 20 minutes, and when the loop runs out, the audio fetch still runs.
        while (attempt < 400) {
            delay(3000L)
            attempt++
            val ids = jobsFlow.value.map { it.jobId }
            val responses = withContext(Dispatchers.IO) { repository.queryJobs(ids) }
            val partialJobs = responses.mapNotNull { it.job }

            if (partialJobs.isNotEmpty()) {
                val jobsById = partialJobs.associateBy { it.id }
                jobsFlow.value = jobsFlow.value.map { item ->
                    val updated = jobsById[item.jobId]
                    if (updated != null) item.copy(job = updated) else item
                }
                // When several responses carry a balance, the last one in the list is stored.
                partialJobs.mapNotNull { it.balance }.lastOrNull()?.let { pointsFlow.value = it }
            }

            // An entry whose job is null counts as not ready.
            val isReady = jobsFlow.value.all { item ->
                item.job?.status == "done" || item.job?.status == "cancelled"
            }
            if (isReady) break
        }

        try {
            val entries = jobsFlow.value
            errorMessage = null
            withContext(Dispatchers.IO) { repository.fetchAudio(entries, previousResults) }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as an audio error.
            throw e
        } catch (e: Exception) {
            errorMessage = e.message ?: "补齐音频获取失败，请稍后重试"
        }

        busyFlow.value = false
        statusFlow.value = ""

        if (errorMessage != null) {
            errorFlow.value = errorMessage
            return
        }

        val remainingFailed = jobsFlow.value.sumOf { it.job?.failed ?: 0 }
        // Saved entries are removed only when no job reports any failed items.
        if (remainingFailed == 0) {
            jobsFlow.value.forEach { item ->
                AppContext.prefs("tts_cloud_jobs").edit().remove(item.key).apply()
            }
        }

        // Reached only on the success path, because every earlier return skips it.
        onFinished.invoke()
    }
}
