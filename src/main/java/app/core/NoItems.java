/*
 * Holds the shared empty list under two field names, both pointing to EmptyListValue.INSTANCE.
 */
package app.core;

import java.util.List;

/** kotlin.collections.EmptyList (emptyList()), see EmptyListValue. */
public final class NoItems {
    public static final List INSTANCE = EmptyListValue.INSTANCE;
    public static final List instance = INSTANCE;

    private NoItems() {
    }
}
