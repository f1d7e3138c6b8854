package app.core;

/** okio's ByteString: a the bytes, c the UTF-8 text they came from (null when made from bytes). */
public class yt {
    public final byte[] a;
    public String c;

    public yt(final byte[] data) {
        this.a = data;
    }
}
