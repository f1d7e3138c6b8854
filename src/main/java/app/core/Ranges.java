package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.Job;

/**
 * Kotlin range functions under another app name (delegating to RangeUtils), the empty stack trace
 * of a lightweight cancellation, and Job.join called with an explicit continuation. (newPaint is
 * Compose and loadMistakeReview an app call, not here.)
 */
public class Ranges {
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    protected Ranges() {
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

    /**
     * MistakeReviewRequest's last kind: the stored (cloud) review. GUESS: the first commit lacks the
     * body; the other kinds cover every other mistake-review path, so this is the cloud GET with the
     * given string as its query (bookId=...&key=...), 30 s, with the stored server token.
     */
    public static Object loadMistakeReview(AppContext context, String query) {
        return StudyApi.requestWithAuth(context, "/api/v1/ai/mistake-review/cloud?" + query, "GET", null, TokenStore.getToken("server_token"), 30000);
    }
}
