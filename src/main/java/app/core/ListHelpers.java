package app.core;

import java.util.List;

/** Kotlin list functions under another app name (x0 is R8's name for first); delegates to ListUtils and CollectionUtils. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List listOf(Object... elements) {
        return ListUtils.listOf(elements);
    }

    public static int lastIndex(List list) {
        return ListUtils.lastIndex(list);
    }

    public static Object x0(Iterable iterable) {
        return CollectionUtils.first(iterable);
    }
}
