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

    /** Minutes as text, e.g. 45 -> "45 分钟", 125 -> "2 小时 5 分钟" (GUESS: the speech timer's format). */
    public static String formatMinutes(int minutes) {
        return minutes >= 60 ? (minutes / 60) + " 小时 " + (minutes % 60) + " 分钟" : minutes + " 分钟";
    }
}
