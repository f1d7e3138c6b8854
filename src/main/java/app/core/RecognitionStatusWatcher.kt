/*
 * Holds three suspend routines driven by Compose states. One loads a book on the IO dispatcher.
 * One refreshes the points count while logged in. One steps a recognition status through a timed
 * sequence and stops once the enabled flag turns false.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.core.StudyScreenCalls as StudyScreenKt

suspend fun loadBookForStatus(
    enabledState: MutableState<Any>,
    statusState: MutableState<Any>
) {
    val book = enabledState.value as Book?
    if (book != null) {
        // Nothing runs when no book is set; the lambda runs on Dispatchers.IO with statusState.
        withContext(Dispatchers.IO, StudyTaskLambda(book, statusState, null))
    }
}

suspend fun pollPointsWhileRecognizing(
    enabledState: MutableState<Any>,
    countState: MutableState<Any>
) {
    if (!(enabledState.value as Boolean)) {
        return
    }
    // The task is launched in the reporter's scope, so it is not cancelled along with this loop.
    CrashReporter.scope.launch(block = TaskCoroutine(2, null))
    // Refresh the points every 20 seconds while logged in
    while (true) {
        if (QuizWidgetState.isLoggedIn()) {
            val res = withContext(Dispatchers.IO, TaskCoroutine(6, null))
            if (res is PointsResult) {
                Points.update(AppContext, res.points)
                StudyScreenKt.setCountValue(countState, res.points)
            }
        }
        // This delay is where cancellation ends the endless loop; results other than PointsResult
        // leave the count unchanged.
        delay(20000L)
    }
}

suspend fun cycleRecognitionStatus(
    enabledState: MutableState<Any>,
    statusState: MutableState<Any>
) {
    if (!(enabledState.value as Boolean)) {
        return
    }
    statusState.value = RecognitionStatus.UPLOAD
    // The flag is rechecked after each delay, so turning it off freezes the current status; a full
    // run reaches QUIZ after about 5.5 seconds (700 + 2400 + 2400 ms).
    delay(700L)
    if (!(enabledState.value as Boolean)) {
        return
    }
    statusState.value = RecognitionStatus.RECOGNIZE
    delay(2400L)
    if (!(enabledState.value as Boolean)) {
        return
    }
    statusState.value = RecognitionStatus.KEYWORD
    delay(2400L)
    if (enabledState.value as Boolean) {
        statusState.value = RecognitionStatus.QUIZ
    }
}
