package app.core

/** A review task as StudyApi.parseTask reads it: the same record as MistakeJob. */
typealias MistakeTask = MistakeJob

/** A review result kept in the cloud (StudyApi.fetchCloudReview): taskId, items and group notes, as ReviewRecord. */
typealias CloudReview = ReviewRecord

/**
 * The confusable-points review calls BookAnalysisViewModel makes, each the StudyApi review request
 * that does that work, for the app's context (the request methods don't depend on StudyApi's kind).
 */
object MistakeReviewApi {
    /** GET /api/v1/ai/mistake-review/{id}. */
    suspend fun fetchTask(taskId: String): Result<MistakeJob> = StudyApi.HOOK_0.queryReviewTask(AppContext.current, taskId)

    /** POST /api/v1/ai/mistake-review/{id}/cancel. */
    suspend fun cancelTask(taskId: String): Result<Unit> = StudyApi.HOOK_0.cancelReviewTask(AppContext.current, taskId)

    /** Leaving the queue is cancelling the queued task (the same request). */
    suspend fun leaveQueue(taskId: String): Result<Unit> = StudyApi.HOOK_0.cancelReviewTask(AppContext.current, taskId)

    /** The book's stored result (GET /api/v1/ai/mistake-review/cloud); success(null) when none. */
    suspend fun fetchResult(bookId: String, key: String): Result<CloudReview?> =
        StudyApi.HOOK_0.fetchCloudReview(AppContext.current, bookId, key)

    /** The same stored result, read when the device holds no record of its own. */
    suspend fun fetchCloudResult(bookId: String, key: String): Result<CloudReview?> =
        StudyApi.HOOK_0.fetchCloudReview(AppContext.current, bookId, key)
}
