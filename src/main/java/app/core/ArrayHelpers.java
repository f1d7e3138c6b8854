package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;

/** The stdlib's listOf(vararg elements): a fixed-size list over the array. */
public final class ArrayHelpers {
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
