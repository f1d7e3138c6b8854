package app.core;

import java.util.List;
import kotlin.text.StringsKt;

/** Kotlin string functions under another app name; delegates to StringUtils and TextChecks. */
public final class StringExt {
    private StringExt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringUtils.trim(text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return TextChecks.startsWith(text, prefix, ignoreCase);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringUtils.split(text, delimiters);
    }

    /** encodeToByteArray(): the UTF-8 bytes. */
    public static byte[] toUtf8Bytes(String text) {
        return StringsKt.encodeToByteArray(text);
    }
}
