package app.core;

import kotlin.text.CharsKt;

/** kotlin.text char helpers. */
public final class CharUtils {
    private CharUtils() {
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
}
