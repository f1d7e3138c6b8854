/*
 * Holds a lock flag and a payload for text, alongside helpers sized at construction: a GlyphCache
 * and a nearest-range state, both from capacity, plus a FloatValue.
 */
package app.core;

public final class TextState {
    public boolean isLocked;
    public Object payload;
    public final androidx.compose.foundation.pager.PagerState layoutMode;
    public final GlyphCache glyphCache;
    public final FloatValue metrics;
    public final androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState textBuffer;

    public  TextState(int capacity, float value, androidx.compose.foundation.pager.PagerState layoutMode){
        this.layoutMode = layoutMode;
        this.glyphCache = new GlyphCache(capacity);
        this.metrics = new FloatValue(value);
        // Gets the same capacity as the glyph cache, with fixed values 30 and 100 for its other
        // two arguments.
        this.textBuffer = new androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState(capacity, 30, 100);
    }

}
