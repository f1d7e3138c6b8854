package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin collection functions under another app name; delegates to CollectionUtils and CollectionJoins. */
public final class CollectionKit {
    private CollectionKit() {
    }

    public static List concat(Collection collection, Iterable elements) {
        return CollectionUtils.plus(collection, elements);
    }

    /** list + element; the element comes first, as at the call site. */
    public static List appendElement(Object element, Collection collection) {
        return CollectionsKt.plus(collection, element);
    }

    public static ArrayList toMutableList(Iterable iterable) {
        return CollectionJoins.toMutableList(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionUtils.firstOrNull(iterable);
    }

    public static List drop(Iterable iterable, int n) {
        return CollectionUtils.drop(iterable, n);
    }

    public static ArrayList chunked(Iterable iterable, int size) {
        return CollectionJoins.chunked(iterable, size);
    }
}
