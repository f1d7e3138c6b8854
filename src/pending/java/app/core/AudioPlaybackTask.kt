package app.core

import androidx.compose.runtime.MutableState

/**
 * Thin suspending wrapper; both offset holders may be null.
 */
suspend fun animatePlaybackTask(
    fromX: Float,
    toX: Float,
    sharedDrag: AnimatedOffset?,
    draggingFlag: AnimatedOffset?,
    offsetX: MutableState<Any>
) {
    animateSeekOffset(fromX, toX, sharedDrag, draggingFlag, offsetX)
}
