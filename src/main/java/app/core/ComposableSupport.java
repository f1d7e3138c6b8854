/*
 * rememberLambda gets a remembered i60 from RuntimeChecks, and checkParameter runs Kotlin's
 * null-parameter check.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposableSupport {
    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 rememberLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(String name, Object value) {
        // The order is swapped on purpose: this takes (name, value), Intrinsics takes (value,
        // name).
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
