/*
 * Offers string tests, each forwarded unchanged to StringUtils or the Kotlin stdlib.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin string tests under another app name; isBlank delegates to StringUtils. */
public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /**
     * Always case-sensitive, because ignoreCase is fixed to false.
     */
    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /**
     * Gives null, not an exception, for text that is not a valid Int.
     */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
