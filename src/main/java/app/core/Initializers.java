package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Helpers some callers reach under this name. */
public final class Initializers {
    private Initializers() {
    }

    /** Kotlin's listOf(vararg). */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
