package app.core;

/** Shared empty arrays: a is the empty long array. */
public final class u53 {
    public static final long[] a = new long[0];
}
