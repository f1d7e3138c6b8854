package app.core;

import kotlin.collections.ArraysKt;

public final class vc2 {
    /** kotlin's copyOfRangeToIndexCheck: toIndex may not pass size. */
    public static void u(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }
}
