package app.core;

/** A pull that failed, with the message to show. */
public final class FailedResult extends PullError {
    public FailedResult(String message) {
        super(message);
    }
}
