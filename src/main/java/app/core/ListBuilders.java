/*
 * Builds a single-element list for Java callers.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** listOf(element). */
public final class ListBuilders {
    private ListBuilders() {
    }

    public static List listOf(Object element) {
        // Returns Kotlin's read-only list holding exactly the one element.
        return CollectionsKt.listOf(element);
    }
}
