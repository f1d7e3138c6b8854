/*
 * Resetting puts the shared buffer state back to state code 2 with an empty buffer at position 0.
 */
package app.core;

public final class ResetState extends BufferState {
    @Override
    public final void reset() {
        this.state = 2;
        this.buffer = new byte[0];
        this.position = 0;
    }
}
