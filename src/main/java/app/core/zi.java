package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;

/** The stdlib's array toList under the minified name the callers use: k0 for int[], l0 for Object[]. */
public final class zi {
    public static List k0(int[] array) {
        return ArraysKt.toList(array);
    }

    public static List l0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
