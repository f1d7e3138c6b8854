/*
 * Gives Java callers Kotlin's sort of any iterable under a comparator.
 */
package app.core;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** sortedWith(comparator): a sorted copy. */
public final class SortExt {
    private SortExt() {
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        // Kotlin's sort is stable, so equal elements keep their input order.
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
