package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Kotlin list and map functions under another app name. */
public final class Lists {
    private Lists() {
    }

    public static List of(Object... elements) {
        return ListUtils.listOf(elements);
    }

    public static List singletonList(Object element) {
        return ListUtils.listOfSingle(element);
    }

    public static boolean addAll(Collection destination, Iterable elements) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static Map ofPairs(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** toMap() of (value, index) pairs. */
    public static Map sort(Iterable pairs) {
        java.util.ArrayList converted = new java.util.ArrayList();
        for (Object pair : pairs) {
            converted.add(pair instanceof LabelPair ? ((LabelPair) pair).toPair() : pair);
        }
        return MapsKt.toMap(converted);
    }

    /** toMutableMap(): a LinkedHashMap copy. */
    public static Map toMutableMap(Map map) {
        return MapsKt.toMutableMap(map);
    }

    public static Map copy(Map map) {
        return toMutableMap(map);
    }

    /** toSingletonMap(): the one entry as an immutable map. */
    public static Map toSingleEntryMap(Map map) {
        return MapsKt.toSingletonMap(map);
    }

    /** mapCapacity(n): a HashMap capacity that holds n entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    /** mapOf over LabelPair (the app's pair), each made a kotlin.Pair. */
    public static Map ofPairs(LabelPair... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(converted);
    }
}
