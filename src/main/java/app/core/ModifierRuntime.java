/*
 * Static Java bridges to Compose's infinite-transition functions, each passing the caller's
 * composer and change flags through unchanged.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.State;

public final class ModifierRuntime {
    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition rememberInfiniteTransition(String label, Composer composer, int changed) {
        // The trailing 0 marks no parameter as defaulted, so the given label is always used.
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** transition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static State animateFloat(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec animationSpec, String label, Composer composer, int changed, int defaults) {
        // The caller supplies the defaults mask too, so its bits decide which arguments take their
        // defaults.
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }
}
