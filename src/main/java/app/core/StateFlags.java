/*
 * Global start-up flags, both false initially, plus a helper that reads the Boolean held by a
 * Compose MutableState.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StateFlags {
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static final AtomicBoolean running = new AtomicBoolean(false);

    /** The Boolean held by state (a busy/shown flag). */
    public static boolean isSet(androidx.compose.runtime.MutableState state) {
        // A null or non-Boolean value in state throws here instead of returning false.
        return ((Boolean) state.getValue()).booleanValue();
    }
}
