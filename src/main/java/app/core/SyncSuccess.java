package app.core;

/** A sync that went through, with the message to show. */
public final class SyncSuccess extends SyncState {
    public final String message;

    public SyncSuccess(String message) {
        this.message = message;
    }
}
