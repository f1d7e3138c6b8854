/*
 * Replaces the covered characters with one glyph from a TypefaceEmojiRasterizer, scaled to the
 * surrounding font. getSize must run before draw, because it computes scale and glyphWidth from
 * the paint's metrics and draw uses glyphWidth for the background rectangle. draw merges the draw
 * state of other character spans into a reused paint and fills any background color. It then draws
 * the glyph with the rasterizer's typeface and restores the paint afterwards.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import java.nio.ByteBuffer;

public final class FontGlyphSpan extends ReplacementSpan {
    /**
     * Reused between draws, so styled text does not allocate a new paint each time; it is
     * overwritten from the incoming paint on every use.
     */
    public TextPaint cachedPaint;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize runs.
     */
    public short glyphWidth = -1;
    public float scale;
    public final TypefaceEmojiRasterizer rasterizer;

    public FontGlyphSpan(TypefaceEmojiRasterizer glyphRasterizer) {
        FontUtils.requireNonNull("rasterizer cannot be null", glyphRasterizer);
        this.scale = 1.0f;
        this.rasterizer = glyphRasterizer;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) charSequence).getSpans(start, end, CharacterStyle.class);
            // A copy is made only when some span other than this one covers the range.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                // Apply the draw state of the other character spans to a cached copy of the paint.
                TextPaint spanPaint = this.cachedPaint;
                if (spanPaint == null) {
                    spanPaint = new TextPaint();
                    this.cachedPaint = spanPaint;
                }
                spanPaint.set(paint);
                for (CharacterStyle characterStyle : spans) {
                    // Metric-affecting spans are skipped because the layout metrics were already
                    // fixed by getSize.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(spanPaint);
                    }
                }
                textPaint = spanPaint;
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // A nonzero bgColor is filled as a rectangle glyphWidth wide, from top to bottom. Color
        // and style are then restored so the paint is left as it was.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = this.glyphWidth + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiCompatState.getInstance().getClass();
        float baseline = y;
        Paint drawPaint = textPaint == null ? paint : textPaint;
        TypefaceEmojiRasterizer glyphRasterizer = this.rasterizer;
        Typeface typeface = glyphRasterizer.getTypeface();
        // The previous typeface is restored after drawing because drawPaint may be the caller's
        // own paint.
        Typeface previousTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        glyphRasterizer.draw(canvas, x, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt metrics = this.fontMetrics;
        paint.getFontMetricsInt(metrics);
        // Example: ascent -40 and descent 10 give a height of 50. With a rasterizer 100 high and
        // 120 wide, scale is 0.5 and glyphWidth is 60. A zero rasterizer height makes scale
        // infinite.
        float height = Math.abs(metrics.descent - metrics.ascent) * 1.0f;
        TypefaceEmojiRasterizer glyphRasterizer = this.rasterizer;
        short s = 0;
        this.scale = height / (short) glyphRasterizer.getHeight();
        this.glyphWidth = (short) (int) ((short) glyphRasterizer.getWidth() * this.scale);
        // The caller's metrics receive the paint's own values, so the glyph does not change the
        // line height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = metrics.ascent;
            fontMetricsInt.descent = metrics.descent;
            fontMetricsInt.top = metrics.top;
            fontMetricsInt.bottom = metrics.bottom;
        }
        return this.glyphWidth;
    }
}
