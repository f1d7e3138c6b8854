/*
 * Dispatchers.Default kept in a static field, so Java callers can hand it to coroutine calls.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers.Default (its DefaultScheduler). */
public final class BackgroundContext {
    public static final CoroutineContext DEFAULT = Dispatchers.getDefault();
}
