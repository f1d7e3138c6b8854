package app.core;

import kotlin.text.StringsKt;

/** Kotlin string functions under another app name (g0 is R8's name for replace); delegates to StringUtils and TextChecks where they have them. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** replace(old, new): every occurrence, case-sensitive. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static String g0(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return TextChecks.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return TextChecks.endsWith(text, suffix);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringUtils.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringUtils.contains(text, other, ignoreCase);
    }

    public static Integer toIntOrNull(String text) {
        return TextChecks.toIntOrNull(text);
    }

    /** toDoubleOrNull(): callers take intValue() of it. */
    public static Number parseNumber(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    /** encodeToByteArray(): the UTF-8 bytes. */
    public static byte[] encodeToByteArray(String text) {
        return StringExt.toUtf8Bytes(text);
    }

    public static byte[] toBytes(String text) {
        return StringExt.toUtf8Bytes(text);
    }
}
