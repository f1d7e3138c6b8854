/*
 * Forwards two data-class hashCode steps to HashChain, each giving (acc + the value's hash) *
 * factor.
 */
package app.core;

/** Data-class hash steps, see HashChain. */
public final class HashHelpers {
    private HashHelpers() {
    }

    public static int mixInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    /**
     * The running value comes before the value here; a null value throws NullPointerException.
     */
    public static int mixString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }
}
