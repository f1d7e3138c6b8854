package app.core;

/** A pull that failed (FailedResult), under the name TaskCoroutine's start-up pull tests for. */
public abstract class PullError implements PullResult {
    public final String message;

    protected PullError(String message) {
        this.message = message;
    }
}
