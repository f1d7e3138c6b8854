/*
 * Springs the float `AnimationState` inside an `AnimationHolder` back to 0. Both values of
 * `variant` run the same spring: stiffness 400, with the animation ending once the value is within
 * 0.5 of the target.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

class ResetOffsetAnimation private constructor(
    private val _state: Int,
    private val bottleConfig: AnimationHolder,
) {

    constructor(
        bottleConfig: AnimationHolder,
        variant: Int,
    ) : this(variant, bottleConfig)

    /**
     * The cast is unchecked because of erasure. A `state` that is not an `AnimationState` fails
     * with `ClassCastException` when `run` executes.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // `animateTo` suspends until the spring settles or the coroutine is cancelled. With
        // `sequentialAnimation` set, the spring continues from the state's last frame time.
        if (_state == 0) {
            (bottleConfig.state as AnimationState<Float, AnimationVector1D>).animateTo(
                targetValue = 0f,
                animationSpec = spring(stiffness = 400f, visibilityThreshold = 0.5f),
                sequentialAnimation = true,
            )
        } else {
            (bottleConfig.state as AnimationState<Float, AnimationVector1D>).animateTo(
                targetValue = 0f,
                animationSpec = spring(stiffness = 400f, visibilityThreshold = 0.5f),
                sequentialAnimation = true,
            )
        }
    }
}
