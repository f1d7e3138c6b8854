package app.core;

/**
 * CloudSync's plain outcomes under the names the sync dialog reads: bothExist is CONFLICT (local
 * and cloud data both exist), notLoggedIn is IDLE (no user or token, nothing was sent).
 */
public final class SyncStatus {
    public static final SyncState bothExist = SyncState.CONFLICT;
    public static final SyncState notLoggedIn = SyncState.IDLE;

    private SyncStatus() {
    }
}
