package app.core;

/** Kotlin's string-template lowering: prefix + first + middle + second + suffix, left open for more appends. */
public final class TemplateUtils {
    private TemplateUtils() {
    }

    public static StringBuilder buildMessage(int first, int second, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
