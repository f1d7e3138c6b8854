package app.core;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

/** A compiled pattern (kotlin.text.Regex under the app's name; Regex is final, so this holds one). */
public final class ChapterPattern {
    public final Regex regex;

    public ChapterPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    public final boolean matches(CharSequence input) {
        return this.regex.matches(input);
    }

    public final boolean containsMatch(CharSequence input) {
        return this.regex.containsMatchIn(input);
    }

    /** Every match in input, from the start (Regex.findAll(input, 0)). */
    public static Sequence findAll(ChapterPattern pattern, CharSequence input) {
        return pattern.regex.findAll(input, 0);
    }
}
