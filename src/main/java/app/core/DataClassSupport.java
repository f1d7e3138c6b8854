package app.core;

/** R8's data-class outlines under the name DataClassSupport: HashChain's hash steps, Formatter's prefix + value + suffix. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** (acc * factor-step) with a String's hash: HashChain.hashString. */
    public static int mixString(int acc, int factor, Object value) {
        return HashChain.hashString(acc, factor, value);
    }

    /** HashChain.hashInt. */
    public static int mixInt(int value, int acc, int factor) {
        return HashChain.hashInt(value, acc, factor);
    }

    /** prefix + value + suffix. */
    public static String format(int value, String prefix, String suffix) {
        return Formatter.formatWithPrefix(value, prefix, suffix);
    }
}
