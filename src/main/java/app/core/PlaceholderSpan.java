/*
 * Provides a span that draws nothing and takes no horizontal space. When measured, it still
 * reports the surrounding paint's font metrics so the line keeps the text's height. getSize
 * captures the metrics and marks the span laid out; getHeight and getFontMetrics fail until that
 * has happened. The reported ascent is pulled up to at least the span's height, which is currently
 * ceil(0), so 0.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public boolean laidOut;
    public int height;
    public Paint.FontMetricsInt fontMetrics;
    public int width;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        // Accessing the metrics before getSize has stored them raises an uninitialized-property
        // error.
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    public final int getHeight() {
        // The height is meaningful only after getSize; an earlier call fails.
        if (!this.laidOut) {
            Checks.failState("PlaceholderSpan is not laid out yet.");
        }
        return this.height;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Metrics where descent does not exceed ascent are rejected. For example, ascent -20 with
        // descent 5 passes, while ascent 5 with descent 5 fails.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Checks.failArgument("Invalid fontMetrics: line height can not be negative.");
        }
        this.width = (int) ((float) Math.ceil(0.0f));
        this.height = (int) ((float) Math.ceil(0.0f));
        // The caller's metrics object is filled only when one is passed; the width is returned
        // either way.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent;
            fontMetricsInt.descent = getFontMetrics().descent;
            fontMetricsInt.leading = getFontMetrics().leading;
            // With height 0 the limit is 0. A typical negative ascent such as -20 stays unchanged,
            // and only a positive ascent is clamped to 0.
            if (fontMetricsInt.ascent > (-getHeight())) {
                fontMetricsInt.ascent = -getHeight();
            }
            fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
        }
        if (!this.laidOut) {
            Checks.failState("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }
}
