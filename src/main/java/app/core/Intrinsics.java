package app.core;

import androidx.compose.runtime.Composer;

/**
 * The Kotlin runtime checks (kotlin.jvm.internal.Intrinsics) together with Compose's
 * rememberComposableLambda, as the callers in this package use them under one name.
 */
public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 composableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 rememberComposableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 rememberLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }
}
