/*
 * Tests whether text contains other, optionally ignoring case, via the Kotlin stdlib's contains.
 */
package app.core;

import kotlin.text.StringsKt;

/** The stdlib's CharSequence.contains(other, ignoreCase). */
public final class TextMatcher {
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
