package app.core;

import kotlin.ResultKt;

/** Result helpers: toErrorResult = the failed Result value of a throwable (ResultKt.createFailure). */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static Object toErrorResult(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
