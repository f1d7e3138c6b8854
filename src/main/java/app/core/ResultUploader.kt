package app.core

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun uploadResult(
    scopeLauncher: BookAnalysisViewModel,
    scopeJob: String,
    scopeDispatcher: List<Any>,
    currentStep: Map<String, Any>
): Result<Any?> {
    return StudyApi.uploadGroups(
        AppContext,
        scopeLauncher.bookId,
        scopeLauncher.bookName,
        scopeJob,
        scopeDispatcher,
        currentStep
    )
}

internal suspend fun uploadAndCheck(
    viewState: BookAnalysisViewModel,
    scopeJob: String,
    scopeDispatcher: List<Any>,
    currentStep: Map<String, Any>
) {
    // The upload runs on pm0.a. Only failures carried in the Result are inspected below.
    val result = withContext(Dispatchers.IO) {
        uploadResult(
            viewState,
            scopeJob,
            scopeDispatcher,
            currentStep
        )
    }
    // A success gives an empty message, so the check below does nothing.
    val message = result.exceptionOrNull()?.message ?: ""
    // Warn only once when the cloud rejects the upload as too large
    if (message.contains("结果较大", false) && !viewState.isRunning) {
        // Set before the callback, so later calls on this view model skip the warning.
        viewState.isRunning = true
        viewState.onFinished?.invoke("易错结果较多，未能保存到云端（本机已保存）")
    }
}

/** The upload key is the review's content fingerprint, the key the cloud result is fetched by. */
internal val BookAnalysisViewModel.bookName: String get() = fingerprint
