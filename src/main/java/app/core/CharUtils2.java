/*
 * Forwards an object array to Kotlin's ArraysKt.toList, giving its elements in order.
 */
package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Array helpers: toList = Kotlin's ArraysKt.toList. */
public final class CharUtils2 {
    private CharUtils2() {
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
