package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections set operators. */
public final class SetOps {
    private SetOps() {
    }

    public static Set plus(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    /** set - element (SetsKt.minus). */
    public static Set h0(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** set + element (SetsKt.plus). */
    public static Set j0(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    /** set + element (SetsKt.plus, which builds a LinkedHashSet). */
    public static java.util.LinkedHashSet plusElement(Set set, Object element) {
        return (java.util.LinkedHashSet) SetsKt.plus(set, element);
    }
}
