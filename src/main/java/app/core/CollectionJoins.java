package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin collection functions under another app name (R8 leftovers: D0 joinToString, N0 sorted,
 * O0 sortedWith, V mapOf); the ones CollectionUtils has delegate there.
 */
public final class CollectionJoins {
    private CollectionJoins() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String D0(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }

    public static List O0(Iterable iterable, Comparator comparator) {
        return CollectionUtils.sortedWith(iterable, comparator);
    }

    public static List sorted(Iterable iterable) {
        return CollectionUtils.sorted(iterable);
    }

    public static List N0(Iterable iterable) {
        return CollectionUtils.sorted(iterable);
    }

    public static Map V(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf over the app's pairs (ChunkPair, LabelPair), see Lists.ofPairs. */
    public static Map V(LabelPair... pairs) {
        return Lists.ofPairs(pairs);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionUtils.take(iterable, n);
    }

    public static List drop(Iterable iterable, int n) {
        return CollectionUtils.drop(iterable, n);
    }

    public static List dropLast(List list, int n) {
        return CollectionUtils.dropLast(list, n);
    }

    public static List distinct(Iterable iterable) {
        return CollectionUtils.distinct(iterable);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return CollectionUtils.plus(collection, elements);
    }

    /** listOf(element) + elements: the element first (a new ArrayList). */
    public static ArrayList plus(Object element, Iterable elements) {
        return CollectionUtils.plus(CollectionsKt.listOf(element), elements);
    }

    public static List joinLists(Collection collection, Iterable elements) {
        return CollectionUtils.plus(collection, elements);
    }

    public static Object first(Iterable iterable) {
        return CollectionUtils.first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionUtils.firstOrNull(iterable);
    }

    public static Object last(Iterable iterable) {
        return CollectionUtils.last(iterable);
    }

    public static Object getOrNull(List list, int index) {
        return CollectionUtils.getOrNull(list, index);
    }

    public static List toList(Iterable iterable) {
        return CollectionUtils.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionUtils.toSet(iterable);
    }

    /** toMutableList(): a new ArrayList with the elements. */
    public static ArrayList toMutableList(Iterable iterable) {
        return (ArrayList) CollectionsKt.toMutableList(iterable);
    }

    public static ArrayList toArrayList(Collection collection) {
        return toMutableList(collection);
    }

    /** The elements as a Collection, copied to a list only when they are not one already. */
    public static Collection toCollection(Iterable iterable) {
        return CollectionsKt.convertToListIfNotCollection(iterable);
    }

    public static Collection toCollection(Iterable iterable, Collection destination) {
        return CollectionsKt.toCollection(iterable, destination);
    }

    /** Adds the elements to the destination (toCollection); the source comes first, as at the call site. */
    public static Collection addAll(Iterable iterable, Collection destination) {
        return toCollection(iterable, destination);
    }

    public static int sumOfInts(Iterable iterable) {
        return CollectionUtils.sum(iterable);
    }

    public static Object maxOrNull(Iterable iterable) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) iterable);
    }

    public static List filterNotNull(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** chunked(size): lists of size elements, the last one shorter (an ArrayList of lists). */
    public static ArrayList chunked(Iterable iterable, int size) {
        return (ArrayList) CollectionsKt.chunked(iterable, size);
    }

    /** zip(other): an ArrayList of kotlin.Pair, as long as the shorter input. */
    public static ArrayList zip(Iterable iterable, Iterable other) {
        return (ArrayList) CollectionsKt.zip(iterable, other);
    }
}
