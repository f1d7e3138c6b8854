package app.core;

/** kotlin.Result's raw-value helpers (ResultKt), see Helpers. */
public final class Results {
    private Results() {
    }

    /** Rethrows the exception when result is a failure. */
    public static void throwOnFailure(Object result) {
        Helpers.throwOnFailure(result);
    }

    /** The raw value of Result.failure(error). */
    public static Object createFailure(Throwable error) {
        return Helpers.createFailure(error);
    }

    /** Result.exceptionOrNull on a raw Result value. */
    public static Throwable exceptionOrNull(Object result) {
        return ResultValue.exceptionOrNull(result);
    }
}
