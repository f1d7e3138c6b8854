/*
 * Lets Java call kotlin's toLongOrNull; the Long is null for unparsable text.
 */
package app.core;

import kotlin.text.StringsKt;

/** kotlin.text number parsing. */
public final class NumberParsing {
    private NumberParsing() {
    }

    public static Long toLongOrNull(String s) {
        return StringsKt.toLongOrNull(s);
    }
}
