package app.core;

import java.util.regex.Matcher;
import kotlin.text.Regex;

/** Regex's findNext(matcher, from, input): the next match of the matcher's pattern from `from`, or null. */
public final class MatchFinder {
    private MatchFinder() {
    }

    public static ChapterMatch find(Matcher matcher, int from, CharSequence input) {
        return ChapterMatch.of(new Regex(matcher.pattern()).find(input, from));
    }
}
