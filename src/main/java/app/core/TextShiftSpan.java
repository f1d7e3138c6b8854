/*
 * Span that either moves the baseline by a fraction of the font's ascent or adds horizontal skew,
 * applied identically when measuring and when drawing so the laid-out size matches what is
 * painted.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextShiftSpan extends MetricAffectingSpan {
    public final int mode;              // 0 = 基线偏移, 其他 = 倾斜
    public final float amount;   // 基线偏移比例 / X 轴倾斜量

    public TextShiftSpan(int mode, float amount) {
        this.mode = mode;
        this.amount = amount;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        switch (this.mode) {
            case 0:
                // ascent is negative, so with ascent -20 and amount 0.5 this adds ceil(-10) = -10
                // and raises the text; adding rather than assigning lets nested spans stack.
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * amount);
                break;
            default:
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                break;
        }
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        switch (this.mode) {
            case 0:
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * amount);
                break;
            default:
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                break;
        }
    }
}
