/*
 * Wraps a source and forwards length, position, seek and every read call straight to it. Because
 * seek and the reads go through the same object, this wrapper and the wrapped source share one
 * position.
 */
package app.core;

import java.io.IOException;

/** Delegates to another source but leaves it open on close. */
public final class NonClosingStream extends RandomAccessSource {
    /**
     * The wrapped source is owned by whoever passed it in, and that caller must close it.
     */
    public final RandomAccessSource source;

    public NonClosingStream(BufferedSource source) {
        this.source = source;
    }

    @Override
    public final long length() {
        return source.length();
    }

    @Override
    public final short readShort() throws IOException {
        return source.readShort();
    }

    /**
     * Empty on purpose, so closing this wrapper, for example at the end of a try-with-resources
     * block, leaves the wrapped source usable.
     */
    @Override
    public final void close() {
    }

    @Override
    public final long getPosition() {
        return source.getPosition();
    }

    @Override
    public final long readLong() throws IOException {
        return source.readLong();
    }

    @Override
    public final int read() throws IOException {
        return source.read();
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        return source.read(bArr, i, i2);
    }

    @Override
    public final void seek(long j) throws IOException {
        source.seek(j);
    }

    @Override
    public final int readInt() throws IOException {
        return source.readInt();
    }
}
