package app.core;

import androidx.compose.runtime.Composer;

/**
 * Kotlin checks under another app name; delegates to Checks. (mainAxisOffset and composableLambda
 * are Compose, not here.)
 */
public final class KtUtils {
    private KtUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void requireParam(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    public static void requireValue(String expression, Object value) {
        Checks.checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNull(Object value) {
        Checks.checkNotNull(value);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 composableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }
}
