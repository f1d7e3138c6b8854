/*
 * A continuation contract: it exposes a coroutine context and receives the outcome through
 * resumeWith.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public interface ContinuationCallback {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
