package app.core;

/** Data-class hash steps under the names RoundsAdviceRequest calls, see HashChain. */
public final class HashSteps {
    private HashSteps() {
    }

    /** (acc + Integer.hashCode(value)) * factor. */
    public static int mixInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    /** (acc + value.hashCode()) * factor. */
    public static int mixString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }
}
