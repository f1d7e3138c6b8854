package app.core;

/** A sync that failed, with the message to show. */
public class SyncFailure extends SyncState {
    public final String message;

    public SyncFailure(String message) {
        this.message = message;
    }
}
