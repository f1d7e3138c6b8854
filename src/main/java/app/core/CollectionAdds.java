/*
 * Static forwarder to the stdlib's addAll, which copies each element of the Iterable into the
 * collection.
 */
package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** collection.addAll(elements) (CollectionsKt.addAll), as ChapterComposablesKt.collectChapterData calls it. */
public final class CollectionAdds {
    /**
     * No instances.
     */
    private CollectionAdds() {
    }

    /**
     * True only when at least one element changed the collection.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
