package app.core;

/** What one cloud sync (CloudSync.sync) ended with: a SyncState. */
public interface SyncOutcome {
}
