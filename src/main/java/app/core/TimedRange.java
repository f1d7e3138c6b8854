/*
 * Immutable holder of a start and an end time in milliseconds plus a repeating flag. Nothing
 * checks that start comes before end.
 */
package app.core;

public final class TimedRange {
    public final long endMillis;
    public final long startMillis;
    public final boolean repeating;

    public TimedRange(long startMillis, long endMillis, boolean repeating) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.repeating = repeating;
    }
}
