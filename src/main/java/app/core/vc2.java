package app.core;

import kotlin.collections.ArraysKt;

public final class vc2 {
    /** kotlin's copyOfRangeToIndexCheck: toIndex may not pass size. */
    public static void u(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }

    /** MaterialTheme.colorScheme (the h40 the colour local j40.a gives). */
    public static h40 x(androidx.compose.runtime.Composer composer) {
        return (h40) composer.consume(j40.a);
    }

    /** MaterialTheme.typography (the typography local jx3.a, read as ix3 as its callers do). */
    public static ix3 E(androidx.compose.runtime.Composer composer) {
        return (ix3) composer.consume(jx3.a);
    }
}
