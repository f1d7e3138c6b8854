package app.core;

import java.util.Set;

/** Kotlin's empty set (emptySet(), kotlin.collections.EmptySet) under the name TitleUtils reads it by. */
public final class EmptyElementSet {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptyElementSet() {
    }
}
