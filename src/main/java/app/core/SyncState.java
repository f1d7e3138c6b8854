package app.core;

/**
 * The result of a cloud sync: IDLE (no user or no token, nothing done), CONFLICT (local and cloud
 * both hold newer data), or a SyncSuccess / SyncFailure carrying the message to show.
 */
public abstract class SyncState implements SyncOutcome, SyncResult {
    public static final SyncState IDLE = new SyncState() {
        @Override
        public String toString() {
            return "IDLE";
        }
    };
    public static final SyncState CONFLICT = new SyncState() {
        @Override
        public String toString() {
            return "CONFLICT";
        }
    };
}
