/*
 * Singleton coded value with code 19 whose equality depends only on type: every LastTruncation
 * equals every other one, all share one fixed hash code, and each prints as Last.
 */
package app.core;

public final class LastTruncation extends CodedValue {
    public static final LastTruncation LAST = new LastTruncation(19);

    public LastTruncation(int code) {
        super(code);
    }

    @Override
    public final String toString() {
        return "Last";
    }

    @Override
    public final int hashCode() {
        return 967869129;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LastTruncation)) {
            return false;
        }
        return true;
    }
}
