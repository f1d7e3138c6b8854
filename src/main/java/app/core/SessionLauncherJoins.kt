package app.core

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The names SessionLauncher.kt uses: the text-selection drag detectors of foundation (a pointer
// input scope, a drag observer = GestureListener). The observer's calls, by what the detectors
// report: onSwipe(position) on down, onTap() on up, onStart() when a drag starts, onPan(delta) per
// move, onStop() at its end, onCancel() when it is cancelled (positions and deltas as Offset's
// packed value).

/** The pointer input scope the detectors run in. */
typealias SessionService = PointerInputScope

/** StudyScreenKt.runScoped and RangeUtils.awaitGestures as SessionLauncher.kt calls them. */
object SessionGestureCalls {
    suspend fun runScoped(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)

    suspend fun awaitGestures(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitEachGesture(block)
}

/** Down/up and drag detection side by side (SessionLambda kind 1). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun SessionLambda(
    scope: PointerInputScope, listener: GestureListener, completion: Continuation<*>?, kind: Int,
): suspend CoroutineScope.() -> Unit = {
    launch(start = CoroutineStart.UNDISPATCHED) { launchSessionTimed(scope, listener) }
    launch(start = CoroutineStart.UNDISPATCHED) {
        scope.detectDragGestures(
            onDragStart = GestureStartHandler(listener, 0),
            onDragEnd = GestureEndHandler(listener, 0),
            onDragCancel = GestureEndHandler(listener, 1),
            onDrag = CallbackLambda(13, listener),
        )
    }
}

/** One gesture: down reported, then up once that pointer is released (GestureLambda kind 1). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun GestureLambda(
    listener: GestureListener, completion: Continuation<*>?, kind: Int,
): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown()
    listener.onSwipe(down.position.packedValue)
    do {
        val event = awaitPointerEvent()
    } while (event.changes.any { it.id == down.id && it.pressed })
    listener.onTap()
}

/** A drag started. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun GestureStartHandler(listener: GestureListener, kind: Int): (Offset) -> Unit = { listener.onStart() }

/** A drag ended (kind 0) or was cancelled (kind 1). */
@Suppress("FunctionName")
fun GestureEndHandler(listener: GestureListener, kind: Int): () -> Unit =
    { if (kind == 0) listener.onStop() else listener.onCancel() }

/** A drag moved by the delta. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun CallbackLambda(kind: Int, listener: GestureListener): (PointerInputChange, Offset) -> Unit =
    { _, delta -> listener.onPan(delta.packedValue) }

/** Drag detection after a long press. */
object GestureDetector {
    suspend fun detect(
        scope: PointerInputScope, onStart: (Offset) -> Unit, onEnd: () -> Unit, onCancel: () -> Unit,
        onMove: (PointerInputChange, Offset) -> Unit,
    ) = scope.detectDragGesturesAfterLongPress(onStart, onEnd, onCancel, onMove)
}
