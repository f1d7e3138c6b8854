package app.core;

import kotlin.text.StringsKt;

/** Normalizes a stored note text: trimmed. */
public final class BufferUtils {
    private BufferUtils() {
    }

    public static String unwrap(String text) {
        return StringsKt.trim((CharSequence) text).toString();
    }
}
