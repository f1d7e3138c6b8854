package app.core;

/** OneKeyLoginTask body 2's failed sync: the same thing as a SyncFailure with the text to show. */
public final class SyncError extends SyncFailure {
    public SyncError(String message) {
        super(message);
    }
}
