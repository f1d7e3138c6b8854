/*
 * The accepted outcome of a push; equality, hash and toString all rest on the single version
 * number.
 */
package app.core;

/** The push was accepted; version is the server's new version. */
public final class PushVersion extends PushResult {
    public final long version;

    public PushVersion(long version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PushVersion && version == ((PushVersion) other).version;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the 64-bit version into an int, in line with the version-only
        // equals.
        return Long.hashCode(version);
    }

    @Override
    public String toString() {
        return "PushVersion(version=" + version + ")";
    }
}
