package app.core;

/**
 * okio's ByteString under the name ds.x takes.
 */
public class ByteData extends okio.ByteString {
    public ByteData(byte[] data) {
        super(data);
    }
}
