package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * The Kotlin range functions of this app name (kotlin.ranges.RangesKt). (normalize, request,
 * sendRequest, requestAudio, lookup and awaitGestures are app calls, not here.) Ranges delegates
 * here.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** start until end: the IntRange start..end-1. */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntRange range(int start, int end) {
        return until(start, end);
    }

    /** step n over the progression; the step comes first, as at the call site. */
    public static IntProgression step(int step, IntProgression progression) {
        return RangesKt.step(progression, step);
    }

    public static IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static float coerceIn(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return coerceIn(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return coerceIn(value, min, max);
    }

    /** isBlank (an R8 leftover name). */
    public static boolean w0(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** ktor's unwrapCancellationException: the cause under a CancellationException wrapper. */
    public static Throwable normalize(Throwable cause) {
        return io.ktor.client.utils.ExceptionUtilsJvmKt.unwrapCancellationException(cause);
    }

    /** A cloud speech job call (TtsJobAction: cancel, retry) = TtsCloudApi.request. */
    public static JobResponse request(AppContext context, String path, String method, String body) {
        return TtsCloudApi.INSTANCE.request(context, path, method, body);
    }

    /**
     * PageLoadSuspend's default case: one result per picked source. GUESS: each source is imported
     * like case 0's single document (TitleUtilsImport.importDocument, "big-question", progress ignored).
     */
    public static ImportResult lookup(AppContext context, String source) {
        return TitleUtilsImport.importDocument(source, "big-question", new SwitchLambda(16));
    }
}
