/*
 * Passes a ProvidedValue and its content lambda to Compose's CompositionLocalProvider, so the
 * content runs with that composition local set.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider(value, content) under the name ComposableLambda2 calls it by. */
public final class AnimatedPanelKt {
    private AnimatedPanelKt() {
    }

    /**
     * The composer and changed come from the caller's Compose call and are passed through
     * unchanged.
     */
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
