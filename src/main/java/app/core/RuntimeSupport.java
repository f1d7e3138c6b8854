package app.core;

import androidx.compose.runtime.Composer;

public final class RuntimeSupport {
    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 composableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** Intrinsics.areEqual with a boxed int (the compound key hash check). */
    public static boolean areEqual(Object first, int second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
