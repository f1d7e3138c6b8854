package app.core;

/**
 * A chapter heading as TitleUtils.parseChapterTitles reads it: which pattern group matched, the
 * number text ("" when the match had none), the unit word (章, 节, 课...) and the text after the match.
 */
public final class ParsedTitle {
    public final int patternIndex;
    public final String number;
    public final String unit;
    public final String rest;

    public ParsedTitle(int patternIndex, String number, String unit, String rest) {
        this.patternIndex = patternIndex;
        this.number = number;
        this.unit = unit;
        this.rest = rest;
    }
}
