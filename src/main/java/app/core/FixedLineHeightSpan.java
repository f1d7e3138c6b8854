/*
 * Forces each text line to a fixed height in pixels by rewriting the ascent and descent of the
 * font metrics.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float height;

    public FixedLineHeightSpan(float f) {
        this.height = f;
    }

    @Override // android.text.style.LineHeightSpan
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A zero or negative metric height leaves the metrics untouched, which also avoids
        // dividing by zero below.
        if (i5 <= 0) {
            return;
        }
        int ceilHeight = (int) ((float) Math.ceil(this.height));
        float f = ceilHeight * 1.0f;
        // Descent keeps its share of the old height. For example, ascent -30, descent 10 and
        // height 20.3 give ceil 21, then descent ceil(10*21/40) = 6 and ascent 6-21 = -15.
        fontMetricsInt.descent = (int) Math.ceil((double) fontMetricsInt.descent * (f / i5));
        fontMetricsInt.ascent = fontMetricsInt.descent - ceilHeight;
    }
}
