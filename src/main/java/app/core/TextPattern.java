package app.core;

import java.util.regex.Pattern;

/** A compiled regular expression (kotlin.text.Regex); matches is a whole-input match. */
public final class TextPattern {
    public final Pattern pattern;

    public TextPattern(String pattern) {
        this(pattern, 0);
    }

    /** flags are java.util.regex.Pattern flags (0: none). */
    public TextPattern(String pattern, int flags) {
        this.pattern = Pattern.compile(pattern, flags);
    }

    public boolean matches(CharSequence input) {
        return this.pattern.matcher(input).matches();
    }

    /** Whether the pattern occurs anywhere in input (Regex.containsMatchIn). */
    public boolean containsMatchIn(CharSequence input) {
        return this.pattern.matcher(input).find();
    }
}
