package app.core;

/**
 * One chapter title in TitleUtils.parseChapterTitles: the raw (trimmed) title and, when a chapter
 * pattern matched, its pattern group, number text and unit word (otherwise null, null and ""), and
 * the rest of the title.
 */
public final class ChapterLabel {
    public final String raw;
    public final Integer patternIndex;
    public final String number;
    public final String unit;
    public final String rest;

    public ChapterLabel(String raw, Integer patternIndex, String number, String unit, String rest) {
        this.raw = raw;
        this.patternIndex = patternIndex;
        this.number = number;
        this.unit = unit;
        this.rest = rest;
    }
}
