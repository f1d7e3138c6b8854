package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers the lowered loops call: throwIndexOverflow, lastIndex. */
public final class Misc {
    private Misc() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }
}
