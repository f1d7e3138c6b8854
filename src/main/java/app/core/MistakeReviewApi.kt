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

    /**
     * POST /api/v1/ai/mistake-review (StudyApi.submitChapters) for the book's knowledge points.
     * GUESS: each point goes as one untitled chapter text; bookId and key are not sent.
     */
    suspend fun submit(bookId: String, key: String, bookTitle: String, points: List<String>): Result<MistakeJob> =
        StudyApi.HOOK_0.submitChapters(AppContext.current, bookTitle, points.map { Pair("", it) })

    /**
     * POST /api/v1/ai/mistake-review/group-notes (StudyApi.generateKnowledgeNote) for one group:
     * each entry contributes the term paired with the anchor as a peer, with the entry's dimension
     * and reason; key is the anchor the note is stored under.
     */
    suspend fun generateNote(group: ReviewGroup, key: String): Result<String> {
        val peers = group.entries.map { item ->
            val peer = if (item.termA.term == group.anchor.term) item.termB else item.termA
            NotePeer(peer.term, peer.definition, item.dimension, item.reason)
        }
        val anchor = NoteAnchor(group.chapter, group.anchor.term, group.anchor.definition, peers)
        return StudyApi.HOOK_0.generateKnowledgeNote(AppContext.current, group.bookTitle, anchor, key)
    }

    /** The same stored result, read when the device holds no record of its own. */
    suspend fun fetchCloudResult(bookId: String, key: String): Result<CloudReview?> =
        StudyApi.HOOK_0.fetchCloudReview(AppContext.current, bookId, key)
}
