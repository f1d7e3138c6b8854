package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin list functions under the app's name; the ones CollectionUtils has delegate there. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfSingle(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List mutableListOf(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** lastIndex: size - 1. */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** The ArithmeticException of forEachIndexed/withIndex when the index overflows Int. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionUtils.firstOrNull(iterable);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionUtils.take(iterable, n);
    }

    public static List drop(Iterable iterable, int n) {
        return CollectionUtils.drop(iterable, n);
    }

    /** list + element; the element comes first, as at the call site. */
    public static List listWith(Object element, Collection collection) {
        return CollectionsKt.plus(collection, element);
    }

    /** toList(): a read-only copy. */
    public static List copyOf(Iterable iterable) {
        return CollectionUtils.toList(iterable);
    }
}
