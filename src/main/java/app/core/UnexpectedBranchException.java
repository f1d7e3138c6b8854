package app.core;

/** NoWhenBranchException under the name some callers throw. */
public class UnexpectedBranchException extends NoWhenBranchException {
    public UnexpectedBranchException() {
    }

    public UnexpectedBranchException(int unused) {
    }
}
