/*
 * Acts as ScopedJob except that childCancelled returns false for every child cancellation cause.
 */
package app.core;

public final class NonRetryableHandler extends ScopedJob {
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public NonRetryableHandler(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext context) {
        super(continuation, context);
    }
}
