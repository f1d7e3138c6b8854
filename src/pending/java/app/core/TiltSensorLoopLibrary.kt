package app.core

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// Moved unchanged from TiltSensorLoop (members of class TiltSensorLoop): mode 0 is a copy of Compose
// detectHorizontal/VerticalDragGestures' gesture body (internal awaitPointerSlopOrCancellation); the
// AwaitPointerEventScope calls need it as a receiver (restricted suspension); nothing calls them.
    suspend fun run(scope: AwaitPointerEventScope) {
        if (_state == 0) {
            dragRun(scope)
        } else {
            tiltRun(scope)
        }
    }

    private suspend fun dragRun(scope: AwaitPointerEventScope) {
        // Passing false lets a press already consumed by another handler still start the gesture.
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        val overSlop = Ref.FloatRef()
        // If slop is never passed, neither callback runs. overSlop holds the distance beyond slop
        // for the first change.
        val drag = scope.awaitDragSlop(down.id, down.type, SlopRecorder(8, overSlop)) ?: return
        inputScope!!(drag, overSlop.element)
        // passFlow runs when dragUntilRelease returns true, failFlow otherwise.
        if (scope.dragUntilRelease(drag.id, DragForwarder(11, inputScope!!))) {
            passFlow!!()
        } else {
            failFlow!!()
        }
    }

    private suspend inline fun loopRun(scope: AwaitPointerEventScope) {
        var event = scope.awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            // The loop stops on an empty event or a release, then clears tiltXState.
            val mp = event.changes.firstOrNull() ?: break
            if (!mp.pressed) break
            val position = mp.position
            // Map the pointer position to -1..1 across the area, then scale to the tilt range.
            val nx = (position.x / scope.size.width - 0.5f) * 2f
            val ny = (position.y / scope.size.height - 0.5f) * 2f
            tiltXOutput!!.floatValue = (nx * 11f).coerceIn(-11f, 11f)
            tiltYOutput!!.floatValue = (-ny * 10f).coerceIn(-10f, 10f)
            onTilt!!.value = position
            // Consuming the change keeps other handlers from acting on the same move.
            mp.consume()
            event = scope.awaitPointerEvent(PointerEventPass.Main)
        }
        tiltXState!!.value = false
    }

    private suspend fun tiltRun(scope: AwaitPointerEventScope) {
        val down = scope.awaitFirstDown(requireUnconsumed = false)
        tiltXState!!.value = true
        onTilt!!.value = down.position
        loopRun(scope)
    }
