/*
 * Holds a single forwarder that creates a remembered composable lambda, keyed by key and tied to
 * the given Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class sg1 {
    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 Q(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }
}
