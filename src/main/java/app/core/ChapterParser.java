package app.core;

/** TitleUtils' patterns under the name SwitchLambda (kind 17) reads them by. */
public final class ChapterParser {
    /** TitleUtils.ORDINAL_PATTERN. */
    public static final PatternMatcher ORDINAL_PATTERN = TitleUtils.ORDINAL_PATTERN;
    /** TitleUtils.HEADING_PATTERN: a paragraph style named as a heading. */
    public static final PatternMatcher HEADING_PATTERN = TitleUtils.HEADING_PATTERN;

    private ChapterParser() {
    }
}
