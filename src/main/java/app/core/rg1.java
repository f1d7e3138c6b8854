package app.core;

/** Hash-chain step of the generated hashCode()s: (hash + value.hashCode()) * multiplier, see HashChain.hashObject. */
public final class rg1 {
    public static int i(int hash, int multiplier, String value) {
        return HashChain.hashObject(value, hash, multiplier);
    }

    /** prefix + value + suffix, see Formatter. */
    public static String k(int value, String prefix, String suffix) {
        return Formatter.formatWithPrefix(value, prefix, suffix);
    }

    /** prefix + value, see Formatter. */
    public static String j(int value, String prefix) {
        return Formatter.formatIntWithLabel(value, prefix);
    }
}
