package app.core;

import kotlin.text.StringsKt;

/**
 * kotlin.text StringsKt.indexOf / indexOfAny as the lowered calls name them: indexOf takes the
 * default-argument mask of indexOf$default (4: ignoreCase defaulted, 6: startIndex too), which javac can't call.
 */
public final class StringSearch {
    public static int indexOf(CharSequence text, char c, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, c, (defaultsMask & 2) != 0 ? 0 : startIndex, false);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, startIndex, ignoreCase);
    }
}
