package app.core;

/**
 * What a sync action hands back to OneKeyLoginTask body 2: a SyncState (SyncState implements it),
 * or a SyncError when the action threw.
 */
public interface SyncResult {
}
