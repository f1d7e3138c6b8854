package app.core;

import java.io.ByteArrayOutputStream;

/** kotlin.io's ExposingBufferByteArrayOutputStream: a ByteArrayOutputStream whose buffer can be read without a copy. */
public final class ExposedByteStream extends ByteArrayOutputStream {
    public ExposedByteStream(int size) {
        super(size);
    }

    /** The internal buffer; only its first size() bytes are written. */
    public byte[] buffer() {
        return this.buf;
    }
}
