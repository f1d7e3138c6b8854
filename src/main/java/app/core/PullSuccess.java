package app.core;

/** The cloud's data: its version, when it was updated and the blob (null when the cloud is empty). */
public final class PullSuccess implements PullResult {
    public final long version;
    public final long updatedAt;
    public final String blob;
    /** blob under the name TaskCoroutine's start-up pull reads. */
    public final String payload;

    public PullSuccess(long version, long updatedAt, String blob) {
        this.version = version;
        this.updatedAt = updatedAt;
        this.blob = blob;
        this.payload = blob;
    }
}
