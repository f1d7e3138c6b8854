package app.core;

import kotlin.Result;

/** kotlin.Result helpers on a raw result value: the failure's exception, or null on success. */
public final class Outcome {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
