package app.core;

import kotlin.NoWhenBranchMatchedException;

/** Thrown when a when over a closed set of cases meets none of them (Kotlin's NoWhenBranchMatchedException). */
public class NoWhenBranchException extends NoWhenBranchMatchedException {
    public NoWhenBranchException() {
    }

    /** The argument R8 left in the call; it carries nothing. */
    public NoWhenBranchException(int unused) {
    }
}
