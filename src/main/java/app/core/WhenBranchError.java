package app.core;

/** Kotlin's NoWhenBranchMatchedException (a when over an enum met an unknown entry); the int is unused. */
public final class WhenBranchError extends kotlin.NoWhenBranchMatchedException {
    public WhenBranchError(int unused) {
        super();
    }
}
