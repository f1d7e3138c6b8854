package app.core

/**
 * Where a book's confusable-points review stands (BookAnalysisViewModel.status): nothing started,
 * submitting, waiting in the server queue, being analyzed, result shown, or failed.
 */
enum class MistakeReviewStatus { Ready, Submitting, Queued, Analyzing, Result, Failed }

/** A failed Result carrying the text to show (as StudyApi's calls fail: IllegalStateException(message)). */
fun <T> resultFailure(message: String): Result<T> = Result.failure(IllegalStateException(message))
