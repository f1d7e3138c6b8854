package app.core;

import kotlin.Result;

/** Result.exceptionOrNull on a raw Result value. */
public final class ResultValue {
    private ResultValue() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
