package app.core;

import java.util.Collection;

/** addAll under another app name; delegates to Lists. */
public final class ListExt {
    private ListExt() {
    }

    public static boolean addAll(Collection destination, Iterable elements) {
        return Lists.addAll(destination, elements);
    }
}
