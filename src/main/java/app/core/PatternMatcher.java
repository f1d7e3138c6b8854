package app.core;

import java.util.Set;
import java.util.regex.Pattern;
import kotlin.text.Regex;

/**
 * kotlin.text.Regex under the app name PatternMatcher. The lowered code reads Regex's own fields:
 * {@code pattern} (the compiled Pattern) and {@code options} (the lazily built option set, which
 * TitleUtils fills itself the way Regex.options does).
 */
public final class PatternMatcher {
    public final Regex regex;
    public final Pattern pattern;
    public Set options;

    public PatternMatcher(String pattern) {
        this(new Regex(pattern));
    }

    public PatternMatcher(String pattern, RegexFlag option) {
        this(new Regex(pattern, option.option));
    }

    private PatternMatcher(Regex regex) {
        this.regex = regex;
        this.pattern = regex.toPattern();
    }

    /** find(input): the first match, or null. */
    public ChapterMatch firstMatch(CharSequence input) {
        return ChapterMatch.of(this.regex.find(input, 0));
    }

    /** containsMatchIn(input). */
    public boolean containsMatch(CharSequence input) {
        return this.regex.containsMatchIn(input);
    }

    /** matches(input). */
    public boolean matches(CharSequence input) {
        return this.regex.matches(input);
    }
}
