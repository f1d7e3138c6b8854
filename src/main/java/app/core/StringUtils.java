package app.core;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Kotlin string functions (kotlin.text.StringsKt) under the app's name. Where R8 moved a count
 * in front of the string (take, padStart ...), it stays first here. TextChecks, StringChecks,
 * StringExt and RangeUtils.w0 delegate here.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return isBlank(text);
    }

    public static boolean w0(CharSequence text) {
        return isBlank(text);
    }

    /** trim(): drops leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return trim(text);
    }

    public static CharSequence normalize(CharSequence text) {
        return trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** take(n): the first n characters (all of a shorter string). */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    public static String truncate(int n, String text) {
        return take(n, text);
    }

    public static String firstChars(int n, String text) {
        return take(n, text);
    }

    public static String L0(int n, String text) {
        return take(n, text);
    }

    /** takeLast(4): the tail kept after "****" when an account name is masked. */
    public static String lastPart(String text) {
        return StringsKt.takeLast(text, 4);
    }

    /** padStart(n, '0'): two-digit date and time fields. */
    public static String padStart(int n, String text) {
        return StringsKt.padStart(text, n, '0');
    }

    /** indexOf(c, startIndex); the mask is R8's default-argument mask (2: startIndex defaults to 0). */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }

    public static String trimStartChars(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String trimEndChars(String text, char... chars) {
        return trimEnd(text, chars);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    public static String dropLastChar(String text) {
        return StringsKt.dropLast(text, 1);
    }

    /** substringBeforeLast(delimiter, missing): a file name without its extension. */
    public static String cleanName(String text, char delimiter, String missing) {
        return StringsKt.substringBeforeLast(text, delimiter, missing);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String I0(String text, char delimiter, String missing) {
        return substringAfterLast(text, delimiter, missing);
    }
}
