package app.core;

import kotlin.text.CharsKt;

/** kotlin.text char helpers. */
public final class CharUtils {
    private CharUtils() {
    }

    /** Char.isWhitespace(). */
    public static boolean isWordChar(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static boolean isBlankChar(char c) {
        return isWordChar(c);
    }

    /** checkRadix: the radix itself, IllegalArgumentException outside 2..36. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
