/*
 * Builds a Kotlin read-only list from an array.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.listOf(vararg) for Java callers. */
public final class ListFactory {
    public static List listOf(Object[] elements) {
        // Each array element becomes a list entry, in order. An empty array gives an empty list.
        return CollectionsKt.listOf(elements);
    }
}
