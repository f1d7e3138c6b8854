package app.core;

import java.util.Set;

/** Kotlin's emptySet() under the name (EmptySet.a) some callers use. */
public final class EmptySet {
    public static final Set a = kotlin.collections.EmptySet.INSTANCE;

    private EmptySet() {
    }
}
