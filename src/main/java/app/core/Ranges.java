package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.Job;

/**
 * Kotlin range functions under another app name (delegating to RangeUtils), the empty stack trace
 * of a lightweight cancellation, and Job.join called with an explicit continuation. (newPaint is
 * Compose and loadMistakeReview an app call, not here.)
 */
public final class Ranges {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    private Ranges() {
    }

    public static IntRange until(int start, int end) {
        return RangeUtils.until(start, end);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangeUtils.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangeUtils.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangeUtils.coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangeUtils.coerceIn(value, min, max);
    }

    /** job.join() from a hand-written state machine: COROUTINE_SUSPENDED or Unit. */
    public static Object join(Job job, Continuation continuation) {
        return job.join(continuation);
    }
}
