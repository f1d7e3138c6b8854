package app.core;

/**
 * What TaskCoroutine's start-up pull does (by ordinal): NOTHING (no local changes, empty cloud: only
 * the version and time are saved), CLOUD_WINS (no local changes: import the cloud copy), PUSH_LOCAL
 * (local changes, empty cloud: push), CONFLICT (both changed: store the conflict).
 */
public enum SyncMode {
    NOTHING,
    CLOUD_WINS,
    PUSH_LOCAL,
    CONFLICT
}
