/*
 * Three entry points start gesture handling for the same service and listener: one through
 * runScoped, one through awaitGestures, and one by passing separate start, end, cancel and move
 * callbacks to GestureDetector.detect.
 */
package app.core

import app.core.SessionGestureCalls as RangeUtils
import app.core.SessionGestureCalls as StudyScreenKt

suspend fun launchSession(closeable: SessionService, autoStart: GestureListener) {
    // Both import aliases name SessionGestureCalls.
    StudyScreenKt.runScoped(SessionLambda(closeable, autoStart, null, 1))
}

suspend fun launchSessionTimed(closeable: SessionService, autoStart: GestureListener) {
    RangeUtils.awaitGestures(closeable, GestureLambda(autoStart, null, 1))
}

suspend fun launchSessionCollect(closeable: SessionService, autoStart: GestureListener) {
    val onStart = GestureStartHandler(autoStart, 0)
    val onEnd = GestureEndHandler(autoStart, 0)
    // Cancel is also a GestureEndHandler, built with 1 where onEnd uses 0.
    val onCancel = GestureEndHandler(autoStart, 1)
    val onMove = CallbackLambda(13, autoStart)
    GestureDetector.detect(closeable, onStart, onEnd, onCancel, onMove)
}
