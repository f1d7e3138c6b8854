package app.core;

import kotlin.NoWhenBranchMatchedException;

/** kotlin.NoWhenBranchMatchedException as the code throws it: a `when` met a value no branch covers. The int is R8's constructor marker. */
public final class NoBranchMatchedException extends NoWhenBranchMatchedException {
    public NoBranchMatchedException(int marker) {
        super();
    }
}
