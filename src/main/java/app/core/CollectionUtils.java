package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin collection functions (kotlin.collections.CollectionsKt) under the app's name.
 * CollectionJoins, CollectionUtils2, CollectionSize and ListUtils delegate here.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** collectionSizeOrDefault: the size of a Collection, else the default (a capacity guess). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * joinToString(separator, prefix, postfix, transform = ...). The last argument is R8's
     * default-argument mask; every argument it marks as default is passed as null, which gives
     * the Kotlin default here ("" for prefix and postfix, no transform).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** joinTo(buffer, separator, transform = ...): appends to the buffer and returns it. */
    public static Appendable joinTo(Iterable iterable, Appendable buffer, CharSequence separator, Function1 transform, int mask) {
        return CollectionsKt.joinTo(iterable, buffer, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }

    public static Object getOrNull(List list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object last(Iterable iterable) {
        return CollectionsKt.last(iterable);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List drop(Iterable iterable, int n) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List dropLast(List list, int n) {
        return CollectionsKt.dropLast(list, n);
    }

    /** this + elements: a new ArrayList (what the Kotlin function builds). */
    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static List concatLists(Collection collection, Iterable elements) {
        return plus(collection, elements);
    }

    /** sum() of Int elements (sumOfInt). */
    public static int sum(Iterable iterable) {
        return CollectionsKt.sumOfInt(iterable);
    }

    /** The sum of per-chapter page counts (sumOfInt). */
    public static int count(Iterable iterable) {
        return sum(iterable);
    }

    /**
     * The elements after the first n (drop): the chapter's page list past its analyzed count, as the
     * study task hands the pages state after analysis.
     */
    public static List sublistOf(Iterable iterable, int n) {
        return drop(iterable, n);
    }
}
