/*
 * Drives one book's review of easily confused knowledge points. It submits a job to
 * MistakeReviewApi, polls it, and mirrors the outcome into MutableStateFlows and into the
 * MistakeReviewCache record keyed by bookId and fingerprint. startAnalysis is the entry point: it
 * either submits a new job or resumes, first from the cache, then from the result endpoint, then
 * by polling the saved task ID. pollTaskStatus handles the done, failed, cancelled and in-progress
 * statuses. validateTask and checkQueuePosition cancel server work and reset local state,
 * generateNote adds per-group notes, and loadCachedResult seeds results from the cloud when no
 * local task exists. Network calls run on Dispatchers.IO while flow writes happen on the caller's
 * context, and finished results go to launchShare in the supplied scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.TimeSource
import app.core.Action as ActionHandler
import app.core.MistakeReviewStatus as ReviewSession

/**
 * The flows are plain shared state with no locking, so calls from different coroutines can
 * interleave their writes. onPointsChanged is invoked after each step that adds pending points or
 * clears a task record.
 */
internal class BookAnalysisViewModel(
    val bookId: String,
    val fingerprint: String,
    val bookTitle: String,
    val knowledgePoints: List<String>,
    val scope: CoroutineScope,
    val onPointsChanged: ActionHandler,
    val onFinished: DispatchLambda?,
) {
    var isRunning: Boolean = false

    /**
     * Starts at Ready and is moved through Submitting, Queued, Analyzing, Result and Failed by
     * startAnalysis and pollTaskStatus. Within this class, only a successful checkQueuePosition
     * sets it back to Ready.
     */
    val status: MutableStateFlow<ReviewSession> = kotlinx.coroutines.flow.MutableStateFlow(ReviewSession.Ready)
    val taskInfo: MutableStateFlow<MistakeJob?> = kotlinx.coroutines.flow.MutableStateFlow(null)
    /**
     * Seeded synchronously from the cache at construction, so a previously saved result is visible
     * before any call; the cache may return null.
     */
    val points: MutableStateFlow<List<MistakeItem>?> = kotlinx.coroutines.flow.MutableStateFlow(
        MistakeReviewCache.loadItems(bookId, fingerprint)
    )
    val notes: MutableStateFlow<Map<String, String>> = kotlinx.coroutines.flow.MutableStateFlow(
        MistakeReviewCache.loadGroupNotes(bookId, fingerprint)
    )
    /**
     * Blank means no known task. A share: prefix marks a shared result, and a cloud: prefix marks
     * one loaded by loadCachedResult without a server task ID.
     */
    val taskId: MutableStateFlow<String> = kotlinx.coroutines.flow.MutableStateFlow(
        MistakeReviewCache.loadRecord(bookId, fingerprint)?.taskId ?: ""
    )
    /**
     * Holds the task just submitted or being resumed, kept apart from taskId, which is set only
     * once a result is done. checkQueuePosition uses it to leave the queue, and generateNote falls
     * back to it for sharing.
     */
    val pendingTaskId: MutableStateFlow<String> = kotlinx.coroutines.flow.MutableStateFlow("")
    val message: MutableStateFlow<String> = kotlinx.coroutines.flow.MutableStateFlow("")
    val isShared: MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)
    val isLoading: MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)
    /**
     * Recomputed on every failed submit: true when the error message contains one of the three
     * busy or full markers, otherwise false.
     */
    val isRateLimited: MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false)

    /**
     * 取消服务端任务：成功则清除本地记录；失败时若任务已失效也清除，否则只提示
     */
    suspend fun validateTask(taskId: String) {
        // Loading and taskInfo are reset before branching, so every outcome of the cancel leaves
        // the view out of its loading state.
        val result = withContext(Dispatchers.IO) { MistakeReviewApi.cancelTask(taskId) }
        setLoading(false)
        setTaskInfo(null)
        if (result.isSuccess) {
            MistakeReviewCache.clearBook(bookId)
            setTaskId("")
            setPendingTaskId("")
            onPointsChanged()
            setMessage("整理已取消，本次未扣积分")
            return
        }
        val msg = result.exceptionOrNull()?.message ?: ""
        // Only errors naming an expired, missing or 404 task are treated as final. An empty
        // message falls through to the keep-record branch with the network hint.
        if (!msg.contains("失效") && !msg.contains("过期")
            && !msg.contains("不存在") && !msg.contains("404")
        ) {
            // 网络异常等情况，不清除本地记录，提示用户
            val hint = if (msg.isBlank()) "网络异常" else msg
            setMessage("$hint，任务仍在服务端处理，稍后回来可继续查看")
            return
        }
        // 任务不存在或已失效，清除本地记录
        MistakeReviewCache.clearBook(bookId)
        setTaskId("")
        setPendingTaskId("")
        setMessage("上次的整理记录已失效，请重新分析")
    }

    /**
     * 分析入口
     * @param force true: 读取已有结果或继续轮询当前任务，false: 提交新的整理任务
     */
    suspend fun startAnalysis(force: Boolean) {
        setMessage("")
        // Notes are reloaded from the cache on every entry. Loading then follows force, so the
        // submit path starts with loading off.
        notes.value = MistakeReviewCache.loadGroupNotes(bookId, fingerprint)
        setLoading(force)

        if (!force) {
            if (knowledgePoints.isEmpty()) {
                setMessage("这本书还没有整理出知识点，先去整理章节内容")
                setStatus(ReviewSession.Failed)
                return
            }

            setStatus(ReviewSession.Submitting)

            val result = withContext(Dispatchers.IO) {
                MistakeReviewApi.submit(bookId, fingerprint, bookTitle, knowledgePoints)
            }
            val job = result.getOrNull()
            if (job == null) {
                val errorMessage = result.exceptionOrNull()?.message ?: "提交失败，请稍后重试"
                setMessage(errorMessage)
                // 服务端名额已满或繁忙时标记为限流
                isRateLimited.value = errorMessage.contains("名额已满")
                    || errorMessage.contains("繁忙")
                    || errorMessage.contains("人数较多")
                setStatus(ReviewSession.Failed)
                return
            }

            setTaskInfo(job)
            setPendingTaskId(job.taskId)
            isShared.value = false
            // Pending points are recorded only for a job that is not already done and has a
            // positive cost. For example, cost 5 with status queued adds 5, while an immediately
            // done job adds nothing.
            if (job.status != "done" && job.cost > 0) {
                PointsStore.addPendingPoints(job.cost, "易混知识点整理")
            }

            // 记录新任务ID，保留已有的条目与笔记
            val existingRecord = MistakeReviewCache.loadRecord(bookId, fingerprint)
            // Rewrites the record with the new task ID while carrying over the existing items and
            // notes, so an earlier result stays cached while the new job runs. A later instance's
            // taskId flow then starts from this ID, and force=true can resume polling it.
            MistakeReviewCache.writeRecord(
                bookId,
                fingerprint,
                ReviewRecord(job.taskId, existingRecord?.items, existingRecord?.notes ?: emptyMap())
            )

            if (job.status == "done") {
                setTaskId(job.taskId)
                val merged = MistakeReviewCache.mergeItems(job.items)
                points.value = merged
                MistakeReviewCache.saveItems(bookId, fingerprint, job.taskId, merged, null)
                launchShare(job.taskId, merged, notes.value)
                onPointsChanged()
                setStatus(ReviewSession.Result)
                return
            }

            // Either the phase or the status saying queued selects Queued; for example, status
            // running with phase queued still shows Queued.
            setStatus(
                if (job.phase == "queued" || job.status == "queued") ReviewSession.Queued
                else ReviewSession.Analyzing
            )
            // Suspends until the job ends or times out. The done branch sets Result itself, so
            // only null needs handling here.
            val pollResult = pollTaskStatus(job.taskId)
            if (pollResult == null) {
                setStatus(ReviewSession.Failed)
            }
            return
        }

        // Resume path: the saved task ID becomes the pending one, and an ID beginning with share:
        // marks the result as shared.
        setPendingTaskId(getTaskId())
        isShared.value = getTaskId().startsWith("share:")

        // 检查缓存结果
        val cached = MistakeReviewCache.loadItems(bookId, fingerprint)
        if (!cached.isNullOrEmpty()) {
            val merged = MistakeReviewCache.mergeItems(cached)
            points.value = merged
            // A synthetic finished job: status and phase done, total and completed equal to the
            // item count, cost 0, progress 1, queue position -1 and queue length 0, so the cached
            // list is shown like a server result.
            setTaskInfo(
                MistakeJob(
                    getTaskId(),
                    "done",
                    "done",
                    merged.size,
                    merged.size,
                    0,
                    1,
                    -1,
                    0,
                    merged,
                    ""
                )
            )
            setLoading(false)
            setStatus(ReviewSession.Result)
            return
        }

        setLoading(true)
        setStatus(ReviewSession.Analyzing)

        // Asks the server for a stored result by book and fingerprint. A failed call or an empty
        // item list falls through to polling.
        val response = withContext(Dispatchers.IO) {
            MistakeReviewApi.fetchResult(bookId, fingerprint)
        }.getOrNull()
        if (response != null) {
            val responseNotes = response.notes
            val responseItems = response.items
            if (responseItems.isNotEmpty()) {
                val merged = MistakeReviewCache.mergeItems(responseItems)
                points.value = merged
                notes.value = responseNotes
                setTaskInfo(
                    MistakeJob(
                        getTaskId(),
                        "done",
                        "done",
                        merged.size,
                        merged.size,
                        0,
                        1,
                        -1,
                        0,
                        merged,
                        ""
                    )
                )
                MistakeReviewCache.saveItems(bookId, fingerprint, getTaskId(), merged, responseNotes)
                setLoading(false)
                setStatus(ReviewSession.Result)
                return
            }
        }

        // 开始轮询
        val pollResult = pollTaskStatus(getTaskId())
        setLoading(false)
        if (pollResult != null) {
            return
        }
        // A blank ID here means a clearing branch (poll failed or cancelled, or validateTask
        // success or expiry) already reset it, so only Failed is set and that branch's message is
        // kept.
        if (getTaskId().isBlank()) {
            setStatus(ReviewSession.Failed)
            return
        }
        // Reached when polling ended but the ID survived, as when validateTask keeps the record
        // after a non-expiry error. The record is cleared here and that message is replaced.
        MistakeReviewCache.clearBook(bookId)
        setTaskId("")
        setMessage("上次的整理记录已失效，请重新分析")
        setStatus(ReviewSession.Failed)
    }

    /**
     * 取消排队中的任务，成功后回到初始状态
     */
    suspend fun checkQueuePosition() {
        // Does nothing unless the session is Queued and a pending ID exists.
        if (status.value != ReviewSession.Queued) return

        if (pendingTaskId.value.isBlank()) return
        val pending = pendingTaskId.value

        val result = withContext(Dispatchers.IO) { MistakeReviewApi.leaveQueue(pending) }
        if (result.isSuccess) {
            MistakeReviewCache.clearBook(bookId)
            setTaskId("")
            onPointsChanged()
            setPendingTaskId("")
            setTaskInfo(null)
            setMessage("")
            setLoading(false)
            setStatus(ReviewSession.Ready)
            return
        }
        // On failure the state is left as is, and only the server's message, or an empty one, is
        // shown.
        setMessage(result.exceptionOrNull()?.message ?: "")
    }

    /**
     * 轮询任务状态直到完成、失败或超时
     */
    suspend fun pollTaskStatus(taskId: String): MistakeJob? {
        // Uses monotonic time, so wall-clock changes cannot stretch or cut the 1,200,000 ms limit.
        val startMark = TimeSource.Monotonic.markNow()
        var currentTaskId = taskId
        // Counts consecutive failed fetches and is reset only after an in-progress status. For
        // example, fail then fail cancels after one 3 s wait, while fail, queued, fail keeps
        // polling.
        var failureCount = 0

        // 最长轮询 20 分钟，超时后取消任务
        while (startMark.elapsedNow().inWholeMilliseconds < 1_200_000L) {
            val job = withContext(Dispatchers.IO) {
                MistakeReviewApi.fetchTask(currentTaskId)
            }.getOrNull()

            if (job == null) {
                // 连续两次查询失败则取消任务
                if (++failureCount > 1) {
                    validateTask(currentTaskId)
                    return null
                }
                delay(3000L)
                continue
            }

            setTaskInfo(job)

            when (job.status) {
                "done" -> {
                    // A blank taskId in the response keeps the ID being polled.
                    if (!job.taskId.isBlank()) {
                        currentTaskId = job.taskId
                    }
                    setTaskId(currentTaskId)
                    isShared.value = false
                    val merged = MistakeReviewCache.mergeItems(job.items)
                    points.value = merged
                    // Republished with the merged items in place of the raw ones; all other fields
                    // are copied unchanged.
                    setTaskInfo(
                        MistakeJob(
                            job.taskId,
                            job.status,
                            job.phase,
                            job.total,
                            job.completed,
                            job.cost,
                            job.progress,
                            job.queuePosition,
                            job.queueLength,
                            merged,
                            job.error
                        )
                    )
                    MistakeReviewCache.saveItems(bookId, fingerprint, currentTaskId, merged, null)
                    launchShare(currentTaskId, merged, notes.value)
                    onPointsChanged()
                    setStatus(ReviewSession.Result)
                    return job
                }

                "failed" -> {
                    // Failed and cancelled both wipe the cached record and both IDs without
                    // setting status; the caller picks the final status from the null return.
                    setMessage(job.error.ifBlank { "整理失败，本次未扣积分" })
                    MistakeReviewCache.clearBook(bookId)
                    setTaskId("")
                    setPendingTaskId("")
                    onPointsChanged()
                    return null
                }

                "cancelled" -> {
                    setMessage("已取消排队，需要时可重新整理")
                    MistakeReviewCache.clearBook(bookId)
                    setTaskId("")
                    setPendingTaskId("")
                    onPointsChanged()
                    return null
                }

                else -> {
                    // Progress is refetched every 10 s, and the failure counter is cleared only
                    // after that wait.
                    if (job.phase == "queued") {
                        setStatus(ReviewSession.Queued)
                    } else {
                        setStatus(ReviewSession.Analyzing)
                    }
                    delay(10000L)
                    failureCount = 0
                }
            }
        }

        // Time limit reached: the task is cancelled through validateTask, which also decides
        // whether local records are dropped.
        validateTask(currentTaskId)
        return null
    }

    /**
     * 为指定知识点生成通关笔记
     */
    suspend fun generateNote(group: ReviewGroup, anchor: String): Result<String> {
        // An empty group fails locally without a network call.
        if (group.entries.isEmpty()) {
            return resultFailure("生成失败，请稍后重试")
        }

        val result = withContext(Dispatchers.IO) {
            MistakeReviewApi.generateNote(group, anchor)
        }
        // On failure the API's Result is returned unchanged and no state is touched.
        val content = result.getOrNull() ?: return result

        // 更新本地通关笔记缓存
        val previous = notes.value
        // The first note goes into a single-entry map. Later notes are copied into a LinkedHashMap
        // that keeps insertion order, so the immutable singleton is never mutated.
        val updatedMap = if (previous.isEmpty()) {
            java.util.Collections.singletonMap(anchor, content)
        } else {
            LinkedHashMap(previous).apply { put(anchor, content) }
        }
        notes.value = updatedMap

        // 写入本地记录
        if (!anchor.isBlank() && !content.isBlank()) {
            val existingRecord = MistakeReviewCache.loadRecord(bookId, fingerprint)
            if (existingRecord != null) {
                val recordMap = if (existingRecord.notes.isEmpty()) {
                    java.util.Collections.singletonMap(anchor, content)
                } else {
                    LinkedHashMap(existingRecord.notes).apply { put(anchor, content) }
                }
                MistakeReviewCache.writeRecord(
                    bookId,
                    fingerprint,
                    ReviewRecord(existingRecord.taskId, existingRecord.items, recordMap)
                )
            }
        }

        // 触发分享
        val currentTaskId = getTaskId()
        // Before a result is done taskId is blank, so the pending ID is shared instead;
        // launchShare still drops blank and share: IDs.
        val shareTaskId = if (currentTaskId.isBlank()) pendingTaskId.value else currentTaskId
        val currentPoints = points.value ?: emptyList()
        launchShare(shareTaskId, currentPoints, updatedMap)

        // 记录积分并通知
        PointsStore.addPendingPoints(1, "易记生成")
        onPointsChanged()

        return result
    }

    /**
     * 获取当前任务ID
     */
    fun getTaskId(): String = taskId.value

    /**
     * 本地没有任务记录时，从云端加载已有结果
     */
    suspend fun loadCachedResult() {
        // A non-blank local task ID means local state takes priority and the cloud is not asked.
        val recordTaskId = MistakeReviewCache.loadRecord(bookId, fingerprint)?.taskId
        if (!recordTaskId.isNullOrBlank()) {
            return
        }

        val response = withContext(Dispatchers.IO) {
            MistakeReviewApi.fetchCloudResult(bookId, fingerprint)
        }.getOrNull()
        if (response != null) {
            val responseNotes = response.notes
            val items = MistakeReviewCache.mergeItems(response.items)
            if (items.isNotEmpty()) {
                // Cloud results without a task ID get a synthetic ID, so later shares and resumes
                // have a non-blank key; for example, book b1 becomes cloud:b1.
                val finalTaskId = response.taskId.ifBlank { "cloud:$bookId" }
                MistakeReviewCache.saveItems(
                    bookId,
                    fingerprint,
                    finalTaskId,
                    items,
                    responseNotes
                )
                points.value = items
                notes.value = responseNotes
                setTaskId(finalTaskId)
            }
        }
    }

    /**
     * 在 scope 中启动分享（跳过空任务ID、share: 任务和空列表）
     */
    fun launchShare(taskId: String, points: List<MistakeItem>, notes: Map<String, String>) {
        // Shared results are never uploaded again, and neither are blank IDs or empty lists.
        if (taskId.isBlank() || taskId.startsWith("share:") || points.isEmpty()) {
            return
        }

        // Launched in the supplied scope, so the caller does not wait for the upload and any
        // exception goes to that scope rather than back to this method.
        scope.launch {
            uploadAndCheck(this@BookAnalysisViewModel, taskId, points, notes)
        }
    }

    /**
     * 设置消息
     */
    fun setMessage(value: String) {
        message.value = value
    }

    /**
     * 设置任务信息
     */
    fun setTaskInfo(value: MistakeJob?) {
        taskInfo.value = value
    }

    /**
     * 设置状态
     */
    fun setStatus(value: ReviewSession) {
        status.value = value
    }

    /**
     * 设置加载状态
     */
    fun setLoading(value: Boolean) {
        isLoading.value = value
    }

    /**
     * 设置任务ID
     */
    fun setTaskId(value: String) {
        taskId.value = value
    }

    /**
     * 设置待决任务ID
     */
    fun setPendingTaskId(value: String) {
        pendingTaskId.value = value
    }

    /**
     * generateNote under its plain JVM name, taking the continuation as the last argument: the
     * generated continuation frame (SuspendWrapper) re-enters it this way. Calls the suspend
     * generateNote above with that continuation.
     */
    @JvmName("generateNote")
    @Suppress("UNCHECKED_CAST")
    fun generateNoteFrame(group: ReviewGroup?, anchor: String?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (this::generateNote as (ReviewGroup?, String?, kotlin.coroutines.Continuation<Any?>) -> Any?)(group, anchor, continuation)
}
