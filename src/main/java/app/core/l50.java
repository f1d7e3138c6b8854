package app.core;

import kotlin.NoWhenBranchMatchedException;

/** kotlin.NoWhenBranchMatchedException (the int argument of the minified constructor is unused). */
public final class l50 extends NoWhenBranchMatchedException {
    public l50() {
        super();
    }

    public l50(int unused) {
        super();
    }
}
