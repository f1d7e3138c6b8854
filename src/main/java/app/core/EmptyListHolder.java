/*
 * Holds one shared, read-only empty List as a constant; the class cannot be instantiated.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

/** The stdlib's empty list. */
public final class EmptyListHolder {
    public static final List EMPTY = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }
}
