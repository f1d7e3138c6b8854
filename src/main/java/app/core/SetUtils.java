package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

/** The stdlib's Set plus/minus of one element (a new set, the argument set unchanged). */
public final class SetUtils {
    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return SetsKt.minus(set, element);
    }
}
