/*
 * Holds the server's version, update time and possibly null blob as an immutable value compared
 * field by field, with a readable toString.
 */
package app.core;

import java.util.Objects;

/** The server's sync state kept after a conflict: {"version", "updatedAt", "blob"} (blob may be null). */
public final class ServerSnapshot {
    public final long version;
    public final long updatedAt;
    public final String blob;

    public ServerSnapshot(long version, long updatedAt, String blob) {
        this.version = version;
        this.updatedAt = updatedAt;
        this.blob = blob;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServerSnapshot)) return false;
        ServerSnapshot that = (ServerSnapshot) other;
        // Objects.equals lets two snapshots whose blobs are both null compare equal instead of
        // throwing.
        return version == that.version && updatedAt == that.updatedAt && Objects.equals(blob, that.blob);
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes both longs and accepts a null blob, hashing the same three fields
        // equals compares.
        return Objects.hash(version, updatedAt, blob);
    }

    @Override
    public String toString() {
        return "ServerSnapshot(version=" + version + ", updatedAt=" + updatedAt + ", blob=" + blob + ")";
    }
}
