/*
 * The conflict outcome of a push, holding the server's version, update time and blob. The
 * constructor mirrors updatedAt into timestamp and blob into content, so either pair of names
 * reads the same values.
 */
package app.core;

import java.util.Objects;

/** The server holds a newer snapshot: its version, update time and blob (also read as timestamp, content). */
public final class PushConflict extends PushResult {
    public final long version;
    public final long updatedAt;
    public final String blob;
    public final long timestamp;
    public final String content;

    public PushConflict(long version, long updatedAt, String blob) {
        this.version = version;
        this.updatedAt = updatedAt;
        this.blob = blob;
        this.timestamp = updatedAt;
        this.content = blob;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PushConflict)) return false;
        PushConflict that = (PushConflict) other;
        // Objects.equals accepts a null blob on either side; the mirrored fields need no separate
        // check.
        return version == that.version && updatedAt == that.updatedAt && Objects.equals(blob, that.blob);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal conflicts always hash alike.
        return Objects.hash(version, updatedAt, blob);
    }

    @Override
    public String toString() {
        return "PushConflict(version=" + version + ", updatedAt=" + updatedAt + ", blob=" + blob + ")";
    }
}
