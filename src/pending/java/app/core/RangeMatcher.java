/*
 * Records the span of a reported range that contains a fixed position. matches returns true only
 * for ranges that end at or before that position, and false otherwise.
 */
package app.core;

public final class RangeMatcher implements MatchCallback {
    public final int position;
    public int matchStart = -1;
    public int matchEnd = -1;

    public RangeMatcher(int r) {
        this.position = r;
    }

    @Override
    public final boolean matches(CharSequence text, int startIndex, int endIndex, GlyphMetadata match) {
        // With position 5: the range [2,7) is recorded and returns false, [0,3) returns true, and
        // [6,9) returns false without recording.
        if (startIndex > position || position >= endIndex) {
            if (endIndex > position) return false;
            return true;
        }
        this.matchStart = startIndex;
        this.matchEnd = endIndex;
        return false;
    }

    @Override
    public final Object resolve() {
        return this;
    }
}
