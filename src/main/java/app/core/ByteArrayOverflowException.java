/*
 * Signals that a write into a fixed-size byte array ran out of room, as a checked IOException that
 * wraps the IndexOutOfBoundsException behind it when one is given.
 */
package app.core;

import java.io.IOException;

public final class ByteArrayOverflowException extends IOException {
    public ByteArrayOverflowException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public ByteArrayOverflowException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str), indexOutOfBoundsException);
    }

    /**
     * Carries only the given message, with no fixed prefix and no cause.
     */
    public ByteArrayOverflowException(String str) {
        super(str);
    }
}
