/*
 * Static methods forward unchanged to Kotlin's CollectionsKt, so Java callers get the stdlib
 * results and exceptions.
 */
package app.core;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under the names some callers use. */
public final class Iterables {
    private Iterables() {
    }

    /**
     * Throws NoSuchElementException on an empty list.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    /**
     * Negative n throws IllegalArgumentException; n past the end gives an empty list.
     */
    public static List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }
}
