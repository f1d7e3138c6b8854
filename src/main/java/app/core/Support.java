package app.core;

import java.util.Collection;
import kotlin.ranges.IntRange;

/** The Kotlin stdlib members of this app name; delegates to RangeUtils and ListUtils. (formatMinutes is an app call, not here.) */
public final class Support {
    private Support() {
    }

    public static IntRange indices(Collection collection) {
        return RangeUtils.indices(collection);
    }

    public static void throwIndexOverflow() {
        ListUtils.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        ListUtils.throwCountOverflow();
    }
}
