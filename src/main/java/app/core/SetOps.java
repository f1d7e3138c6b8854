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
}
