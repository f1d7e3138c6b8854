package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Kotlin checks under another app name; delegates to Checks. (rememberComposableLambda is Compose, not here.) */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    /**
     * rememberComposableLambda(key, true, block): the remembered, tracked ComposableLambda for this
     * call site, updated to block, handed out as the i60 callers declare.
     */
    public static i60 rememberComposableLambda(int key, Object block, Composer composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
        Object wrapper = composer.rememberedValue();
        if (wrapper == Composer.Companion.getEmpty()) {
            wrapper = new i60(lambda);
            composer.updateRememberedValue(wrapper);
        }
        return (i60) wrapper;
    }
}
