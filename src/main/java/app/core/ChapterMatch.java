package app.core;

import java.util.List;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

/** kotlin.text.MatchResult under the app name ChapterMatch: range(), groups() (groupValues), value(). */
public final class ChapterMatch {
    public final MatchResult match;

    public ChapterMatch(MatchResult match) {
        this.match = match;
    }

    /** The match, or null for no match. */
    public static ChapterMatch of(MatchResult match) {
        return match == null ? null : new ChapterMatch(match);
    }

    /** The match's IntRange, read as the lowered code reads IntRange (public first / last). */
    public Range range() {
        IntRange range = this.match.getRange();
        return new Range(range.getFirst(), range.getLast());
    }

    public List groups() {
        return this.match.getGroupValues();
    }

    public String value() {
        return this.match.getValue();
    }

    /** An IntRange's bounds as fields. */
    public static final class Range {
        public final int first;
        public final int last;

        public Range(int first, int last) {
            this.first = first;
            this.last = last;
        }
    }
}
