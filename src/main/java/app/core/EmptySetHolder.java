/*
 * Exposes Kotlin's shared read-only empty set as a raw Set constant.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin's empty set (emptySet()). */
public final class EmptySetHolder {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySetHolder() {
    }
}
