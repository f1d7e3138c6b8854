/*
 * Runs a one-shot suspending animation on a float Animatable: switch 0 springs it up to 1f with a
 * fairly damped spring, and any other switch snaps it straight to 0f.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

class ScaleSpringAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val switchId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (switchId == 0) {
            animatable.animateTo(targetValue = 1f, animationSpec = spring(dampingRatio = 0.84f, stiffness = 420f))
        } else {
            animatable.snapTo(0f)
        }
    }
}
