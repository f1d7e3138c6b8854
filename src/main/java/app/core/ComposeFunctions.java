/*
 * Java wrappers for an infinite animation: infiniteTransition remembers an InfiniteTransition, and
 * animateFloat adds to it a float State that moves between the two values by animationSpec. Call
 * infiniteTransition first in the same composition and pass its result to animateFloat.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposeFunctions {
    /** rememberInfiniteTransition(label). */
    public static androidx.compose.animation.core.InfiniteTransition infiniteTransition(String label, Composer composer, int changed) {
        // The trailing 0 is the defaults mask, so the label is taken as given.
        return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static androidx.compose.runtime.State animateFloat(androidx.compose.animation.core.InfiniteTransition transition, float initialValue,
            float targetValue, androidx.compose.animation.core.InfiniteRepeatableSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        // changed and defaults pass through as they are, so the caller's bits must match the
        // library function's parameter order.
        return androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec,
                label, composer, changed, defaults);
    }
}
