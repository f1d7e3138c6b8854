package app.core;

import kotlin.text.StringsKt;

/** String helpers: Kotlin's isBlank / trim, and Formatter.concat (prefix + value + suffix). */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String concat(int value, String prefix, String suffix) {
        return Formatter.concat(value, prefix, suffix);
    }
}
