/*
 * Exposes the stdlib's empty-list singleton, typed as EmptyList rather than plain List.
 */
package app.core;

import kotlin.collections.EmptyList;

/** kotlin.collections.EmptyList (emptyList()). */
public final class EmptyListValue {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;

    private EmptyListValue() {
    }
}
