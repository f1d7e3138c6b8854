/*
 * Appends every element of an Iterable to a collection via the stdlib, returning true only when
 * the collection changed.
 */
package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** The stdlib's MutableCollection.addAll(Iterable). */
public final class CollectionAddAll {
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
