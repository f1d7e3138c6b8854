package app.core;

import java.util.Collection;

/** kotlin.collections' MutableCollection helpers. */
public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    /** Kotlin's collection.addAll(elements) for an Iterable; true when the collection changed. */
    public static boolean addAll(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
