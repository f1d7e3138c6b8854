/*
 * Stateless static forwarders: each call passes its arguments on unchanged, so the behaviour lives
 * in the target helper class or the stdlib.
 */
package app.core;

import java.util.Collection;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.ranges.IntRange;

/** Kotlin collection functions under another app name; delegates to RangeUtils, CollectionUtils and ListUtils. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static IntRange indices(Collection collection) {
        return RangeUtils.indices(collection);
    }

    /** setOf(element). */
    public static Set singleOf(Object element) {
        return SetsKt.setOf(element);
    }

    /**
     * The size when the Iterable is a Collection, else defaultSize: a 5-element list gives 5, a
     * bare Iterable with default 10 gives 10.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void throwIndexOverflow() {
        ListUtils.throwIndexOverflow();
    }
}
