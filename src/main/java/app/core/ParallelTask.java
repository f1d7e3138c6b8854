package app.core;

import kotlin.coroutines.Continuation;

/**
 * GUESS: the collector SuspendContinuation re-enters; execute(value, continuation) is the only member called.
 */
public interface ParallelTask {
    Object execute(Object value, Continuation continuation);
}
