package app.core;

public final class TextState {
    public boolean isLocked;
    public Object payload;
    public final LayoutMode layoutMode;
    public final GlyphCache glyphCache;
    public final FloatValue metrics;
    public final TextBuffer textBuffer;

    /**
     * Capacity sizes both the glyph cache and the text buffer.
     */
    public  TextState(int capacity, float value, LayoutMode layoutMode){
        this.layoutMode = layoutMode;
        this.glyphCache = new GlyphCache(capacity);
        this.metrics = new FloatValue(value);
        this.textBuffer = new TextBuffer(capacity, 30, 100);
    }

}
