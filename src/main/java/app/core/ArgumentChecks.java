package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Argument checks: check = Intrinsics.checkNotNull. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
