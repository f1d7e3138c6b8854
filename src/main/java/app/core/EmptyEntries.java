package app.core;

import kotlin.collections.EmptyList;

/** Kotlin's emptyList() under the name some callers use. */
public final class EmptyEntries {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyEntries() {
    }
}
