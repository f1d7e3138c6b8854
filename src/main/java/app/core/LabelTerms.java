package app.core;

import kotlin.Triple;

/**
 * Three values read as public fields first / second / third (kotlin.Triple under the app's name;
 * that class is final, so this holds the values and hands out a kotlin.Triple where needed).
 */
public class LabelTerms {
    public final Object first;
    public final Object second;
    public final Object third;

    public LabelTerms(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Triple toTriple() {
        return new Triple(this.first, this.second, this.third);
    }

    @Override
    public final boolean equals(Object other) {
        return toTriple().equals(other instanceof LabelTerms ? ((LabelTerms) other).toTriple() : other);
    }

    @Override
    public final int hashCode() {
        return toTriple().hashCode();
    }

    @Override
    public final String toString() {
        return toTriple().toString();
    }
}
