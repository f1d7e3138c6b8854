package app.core;

/**
 * GUESS: the base of ResetState, written from it: a byte buffer with a read position and a state
 * code, and a reset that subclasses define. The first commit does not hold this class.
 */
public abstract class BufferState {
    public int state;
    public byte[] buffer;
    public int position;

    public abstract void reset();
}
