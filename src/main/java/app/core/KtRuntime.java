package app.core;

import androidx.compose.runtime.Composer;

/** Kotlin checks under another app name; delegates to Checks. (composableLambda is Compose, not here.) */
public final class KtRuntime {
    private KtRuntime() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 composableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }
}
