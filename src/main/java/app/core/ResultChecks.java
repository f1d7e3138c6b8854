package app.core;

import kotlin.ResultKt;

/**
 * throwIfFailed(o) = kotlin's Result throwOnFailure on a raw resume value (Kotlin source can't call
 * it: it is internal to the stdlib). Kotlin callers import it: import app.core.ResultChecks.throwIfFailed
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
