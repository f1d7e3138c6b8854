package app.core;

import java.io.IOException;

/**
 * GUESS: a byte input that can report and move its position, written from its one implementer
 * (RandomAccessByteStream), with exactly the members it overrides.
 */
public interface SeekableInput {
    long getPosition();

    boolean isAtEnd() throws IOException;

    long length();

    void seek(long newPosition) throws IOException;
}
