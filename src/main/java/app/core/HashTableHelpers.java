package app.core;

import androidx.collection.ScatterMapKt;

/**
 * The hash-table helpers of androidx.collection (ScatterMap.kt) under the names EmptyFloatArrays
 * calls them by.
 */
public final class HashTableHelpers {
    public static final long[] EMPTY_METADATA = ScatterMapKt.EmptyGroup;

    private HashTableHelpers() {
    }

    public static int capacityFor(int capacity) {
        return ScatterMapKt.unloadedCapacity(capacity);
    }

    public static int roundUpCapacity(int capacity) {
        return ScatterMapKt.normalizeCapacity(capacity);
    }
}
