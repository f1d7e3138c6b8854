package app.core;

/** GUESS: one range of a CharMap: codes start..end map to glyph indexes from firstIndex. */
public final class CodeRange {
    public char start;
    public char end;
    public int firstIndex;
}
