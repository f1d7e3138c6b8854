package app.core;

import kotlin.text.CharsKt;

/** kotlin.text char helpers. */
public class CharUtils {
    protected CharUtils() {
    }

    /** MaterialTheme.colorScheme as the app reads it (FontSettingsKey's local). */
    public static FontSettings colors(androidx.compose.runtime.Composer composer) {
        return (FontSettings) composer.consume(FontSettingsKey.LOCAL);
    }

    /** MaterialTheme.typography as the app reads it (LocalStringResources' local). */
    public static Typography typography(androidx.compose.runtime.Composer composer) {
        return (Typography) composer.consume(LocalStringResources.LOCAL);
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

    /** Whether the text has a span of the given type (Compose text layout intrinsics' private hasSpan). */
    public static boolean hasSpan(android.text.Spanned spanned, Class<?> clazz) {
        return spanned.nextSpanTransition(-1, spanned.length(), clazz) != spanned.length();
    }


    /** Two floats packed into a long, first in the high 32 bits (Compose's packFloats). */
    public static long packPair(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** The quiz page Previous button label, see PrevButtonContent. */
    public static final kotlin.jvm.functions.Function3 previousLabel = new PrevButtonContent();
}
