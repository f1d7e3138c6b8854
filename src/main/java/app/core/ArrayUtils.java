/*
 * Static helpers that let Java call Kotlin's array extensions through ArraysKt, each passing its
 * arguments straight on.
 */
package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Kotlin's CharArray.contains(char). */
    public static boolean contains(char[] array, char value) {
        return ArraysKt.contains(array, value);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    /** Kotlin's listOf(vararg) / Array.asList(). */
    public static List asList(Object[] array) {
        // The list is a view over the array, fixed in size, so a set through it changes the array.
        return ArraysKt.asList(array);
    }

    /** Kotlin's source.copyInto(destination, destinationOffset, startIndex, endIndex) for byte arrays. */
    public static byte[] copyInto(int destinationOffset, int startIndex, int endIndex, byte[] source, byte[] destination) {
        // The arguments are reordered into ArraysKt's order, and the destination array is
        // returned.
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
