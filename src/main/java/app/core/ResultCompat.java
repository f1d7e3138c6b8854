package app.core;

import kotlin.ResultKt;

/** kotlin.ResultKt.createFailure: a failed Result value holding the throwable. */
public final class ResultCompat {
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }
}
