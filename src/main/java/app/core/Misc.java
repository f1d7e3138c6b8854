package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers the lowered loops call: throwIndexOverflow, lastIndex. */
public final class Misc {
    private Misc() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** A time stamp (ms) as a month-day date. GUESS: the pattern "MM-dd" is not in the code. */
    public static String formatDate(long timestamp) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(timestamp));
    }

    /** A time stamp (ms) as hours and minutes. GUESS: the pattern "HH:mm" is not in the code. */
    public static String formatTime(long timestamp) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }
}
