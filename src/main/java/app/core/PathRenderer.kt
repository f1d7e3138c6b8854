/*
 * Runs a frame loop that never returns on its own. Each pass builds a fresh WindSimulationFrame
 * callback from the given states and hands it to withFrameNanos, which suspends until the next
 * frame. The loop ends only when the calling coroutine is cancelled.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos

suspend fun renderPath(
    scopeState: FloatArray,
    targetContentPadding: Boolean,
    targetContentPadding2: Boolean,
    completion: List<Any>,
    onComplete: MutableState<Any>,
    estimatedSize: MutableState<Any>,
    initBlocks: FloatValue,
    transitionSpec: FloatValue,
    animationSpec: Float,
    motion: Float,
    step: Float,
    decelerate: MutableState<Any>
) {
    // Both HashState instances are created once and passed to every frame's callback.
    var widgetState = HashState()
    var widgetId = HashState()
    while (true) {
        val context = WindSimulationFrame(
            widgetState,
            scopeState,
            targetContentPadding,
            targetContentPadding2,
            completion,
            widgetId,
            onComplete,
            estimatedSize,
            initBlocks,
            transitionSpec,
            animationSpec,
            motion,
            step,
            decelerate
        )
        withFrameNanos(context)
    }
}
