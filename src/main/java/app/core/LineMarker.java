package app.core;

/**
 * A chapter start found in an outline: its title and its 1-based line. offset is the same line
 * (SortComparator 7 orders markers by it before AiClient drops repeated lines).
 */
public final class LineMarker {
    public final String title;
    public final int line;
    public final int offset;

    public LineMarker(String title, int line) {
        this.title = title;
        this.line = line;
        this.offset = line;
    }
}
