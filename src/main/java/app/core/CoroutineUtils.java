package app.core;

import androidx.compose.ui.text.TextRangeKt;
import kotlin.ExceptionsKt;

/** Library helpers under the app name CoroutineUtils, each delegating to the real API. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** TextRange(start, end), packed. */
    public static long packInts(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    /** Throwable.stackTraceToString(). */
    public static String stackTraceToString(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
