package app.core;

import java.util.regex.Pattern;

/** Regex's flag step: ensureUnicodeCase (CASE_INSENSITIVE brings UNICODE_CASE along, as kotlin.text.Regex compiles). */
public final class RegexFlags {
    private RegexFlags() {
    }

    public static int withUnicodeCase(int flags) {
        return (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags;
    }
}
