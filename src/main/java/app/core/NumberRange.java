package app.core;

/**
 * The app's kotlin.ranges.IntRange: start..endInclusive (the third constructor argument is the
 * step, 1 at every call). until and step are RangesKt's `start until end` and
 * `progression step n`, giving the app's progression types.
 */
public final class NumberRange extends NumberProgression {
    public NumberRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    /** start until end: start..end-1 (empty when end <= start). */
    public static NumberRange until(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            return new NumberRange(1, 0, 1);
        }
        return new NumberRange(start, end - 1, 1);
    }

    /** progression step n; the step comes first, as in RangeUtils.step. */
    public static NumberProgression step(int step, NumberProgression progression) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new NumberProgression(progression.first, progression.last, progression.step > 0 ? step : -step);
    }
}
