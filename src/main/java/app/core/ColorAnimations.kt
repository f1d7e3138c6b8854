package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * animateColorAsState for Java callers: the target is the packed colour, the result an
 * AnimatedState whose value is the app's colour box. The lowered signature is (target, spec,
 * label, composer, changed, defaults), the real one's first three parameters at the same mask
 * positions (finishedListener is not passed by any caller).
 */
object ColorAnimations {
    @JvmStatic
    @Composable
    fun animateColor(
        targetValue: Long,
        animationSpec: AnimationSpec<ComposeColor> = spring(),
        label: String = "ColorAnimation"
    ): AnimatedState {
        val state = animateColorAsState(ComposeColor(targetValue.toULong()), animationSpec, label)
        return remember(state) { AnimatedState(state) }
    }

    /** The same animation under the name animate. */
    @JvmStatic
    @Composable
    fun animate(
        targetValue: Long,
        animationSpec: AnimationSpec<ComposeColor> = spring(),
        label: String = "ColorAnimation"
    ): AnimatedState = animateColor(targetValue, animationSpec, label)
}
