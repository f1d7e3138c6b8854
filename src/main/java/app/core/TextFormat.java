package app.core;

/** Small string builders the code calls by name. */
public final class TextFormat {
    private TextFormat() {
    }

    /** prefix + current + separator + total + suffix, e.g. a progress like "（3/10". */
    public static String fraction(int current, int total, String prefix, String separator, String suffix) {
        return prefix + current + separator + total + suffix;
    }

    /** prefix + value + suffix (JsonBuilders.concat). */
    public static String wrap(int value, String prefix, String suffix) {
        return JsonBuilders.concat(value, prefix, suffix);
    }

    /** prefix + value (JsonBuilders.concat). */
    public static String concat(int value, String prefix) {
        return JsonBuilders.concat(value, prefix);
    }
}
