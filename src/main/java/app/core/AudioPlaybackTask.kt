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

/** The two offset holders animateSeekOffset moves. */
typealias AnimatedOffset = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

// The wrapper declares the holders nullable and the size state untyped; they are the Animatables
// and the IntSize state of the floating button, so this hands them on as such.
@Suppress("UNCHECKED_CAST")
private suspend fun animateSeekOffset(
    margin: Float,
    buttonSize: Float,
    offsetX: AnimatedOffset?,
    offsetY: AnimatedOffset?,
    containerSize: MutableState<Any>
) {
    if (offsetX == null || offsetY == null) return
    animateSeekOffset(margin, buttonSize, offsetX, offsetY, containerSize as MutableState<androidx.compose.ui.unit.IntSize>)
}
