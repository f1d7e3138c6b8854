package app.core;

/** GUESS: the base of RangeTable (a font's glyph-to-index range select): findRangeValue maps a glyph id to its value. */
public abstract class RangeLookup {
    public abstract int findRangeValue(int i);
}
