package app.core;

/** NoWhenBranchMatchedException under the name SessionManager throws, see NoWhenBranchException. */
public final class UnmatchedBranchException extends NoWhenBranchException {
    public UnmatchedBranchException(int unused) {
        super(unused);
    }
}
