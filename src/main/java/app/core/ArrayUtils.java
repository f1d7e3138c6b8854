package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
