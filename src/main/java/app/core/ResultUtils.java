package app.core;

import kotlin.ResultKt;

/** kotlin.Result helpers as the compiled code calls them. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** ResultKt.createFailure: the boxed failure value of a Result holding exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Kotlin's Result.exceptionOrNull on a boxed result value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
