package app.core;

import java.util.Comparator;

/**
 * A comparator by kind. Kind 9 (TaskCoroutine's crash-report upload) orders FilePaths by name, as
 * SwitchComparator 8 orders the same report files: names are timestamps, so oldest first.
 * Kind 14 orders DocumentExtractor's slide parts by slide number. Other kinds are not written here yet.
 */
public final class Comparators implements Comparator {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 9:
                return new SortComparator(3).compare(a, b);
            case 14:
                // DocumentExtractor's slide parts, in slide-number order (ppt/slides/slide2.xml before slide10.xml).
                return kotlin.comparisons.ComparisonsKt.compareValues(slideNumber(a), slideNumber(b));
            case 20:
                // StudyPlanSaver: a day's review page ranges, by first page.
                return Integer.compare(((kotlin.ranges.IntRange) a).getFirst(), ((kotlin.ranges.IntRange) b).getFirst());
            case 23:
                // KeywordHighlighter: the picked keywords, longest first (GUESS; the marking it
                // feeds gives the same spans in any order).
                return Integer.compare(((String) b).length(), ((String) a).length());
            default:
                throw new UnsupportedOperationException("Comparators kind " + this.kind);
        }
    }

    /** The slide number in a slide part's name (group 1 of DocumentExtractor.slideFilePattern), or null. */
    private static Integer slideNumber(Object entry) {
        kotlin.text.MatchResult match = DocumentExtractor.slideFilePattern.matchEntire(((java.util.zip.ZipEntry) entry).getName());
        return match == null ? null : kotlin.text.StringsKt.toIntOrNull(match.getGroupValues().get(1));
    }
}
