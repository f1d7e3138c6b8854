package app.core;

import kotlin.Pair;

/**
 * A pair of two values read as public fields first / second (kotlin.Pair under the app's name; that
 * class is final, so this holds the two values and hands out a kotlin.Pair where library code needs one).
 */
public class LabelPair {
    public final Object first;
    public final Object second;

    public LabelPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final Object getFirst() {
        return this.first;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Pair toPair() {
        return new Pair(this.first, this.second);
    }

    @Override
    public final boolean equals(Object other) {
        return toPair().equals(other instanceof LabelPair ? ((LabelPair) other).toPair() : other);
    }

    @Override
    public final int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public final String toString() {
        return toPair().toString();
    }
}
