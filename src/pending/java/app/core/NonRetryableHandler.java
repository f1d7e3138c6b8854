package app.core;

public final class NonRetryableHandler extends ScopedJob {
    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    public NonRetryableHandler(AsyncContinuation continuation, JobContext context) {
        super(continuation, context);
    }
}
