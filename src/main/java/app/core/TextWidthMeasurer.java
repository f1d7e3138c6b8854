/*
 * Computes and caches the single-line desired width of a text for an Android TextPaint.
 * measureDesiredWidth uses boring-layout metrics from measureMetrics when the text qualifies.
 * Otherwise it falls back to Layout.getDesiredWidth on textForMeasurement, and in either case pads
 * for letter spacing. Each of the three methods caches its result in a field, so text and paint
 * must not change after the first call.
 */
package app.core;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextWidthMeasurer {

    public final CharSequence text;

    public final TextPaint paint;

    public final int textDirection;

    /**
     * Cached by measureMetrics. metricsComputed marks the cache instead of a null check, because
     * null is a valid result meaning the text is not boring.
     */
    public BoringLayout.Metrics metrics;

    public boolean metricsComputed;

    public float maxWidth;

    public float minWidth;
    public CharSequence measuredText;

    public TextWidthMeasurer(CharSequence charSequence, TextPaint textPaint, int i) {
        this.text = charSequence;
        this.paint = textPaint;
        this.textDirection = i;
        // NaN marks maxWidth as not yet computed.
        this.maxWidth = Float.NaN;
        this.minWidth = Float.NaN;
    }

    public final BoringLayout.Metrics measureMetrics() {
        BoringLayout.Metrics metrics;
        if (!this.metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristic(this.textDirection);
            if (Build.VERSION.SDK_INT >= 33) {
                metrics = BoringMetrics.measure(this.text, this.paint, heuristic);
            } else if (heuristic.isRtl(this.text, 0, this.text.length())) {
                metrics = null;
            } else {
                metrics = BoringLayout.isBoring(this.text, this.paint, (BoringLayout.Metrics) null);
            }
            this.metrics = metrics;
            this.metricsComputed = true;
        }
        return this.metrics;
    }

    // Text with spans that do not affect metrics removed.
    public final CharSequence textForMeasurement() {
        CharSequence charSequence = this.measuredText;
        if (charSequence == null) {
            CharSequence charSequence2 = this.text;
            if (charSequence2 instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence2;
                if (CharUtils.hasSpan(spanned, CharacterStyle.class)) {
                    CharacterStyle[] spans = spanned.getSpans(0, charSequence2.length(), CharacterStyle.class);
                    if (spans != null && spans.length != 0) {
                        SpannableString string = null;
                        // Only styles that do not affect metrics are removed. The SpannableString
                        // copy is made on the first removal, so the caller's text is never
                        // modified, and text with nothing to remove is returned as is.
                        for (CharacterStyle characterStyle : spans) {
                            if (!(characterStyle instanceof MetricAffectingSpan)) {
                                if (string == null) {
                                    string = new SpannableString(charSequence2);
                                }
                                string.removeSpan(characterStyle);
                            }
                        }
                        if (string != null) {
                            charSequence2 = string;
                        }
                    }
                }
            }
            this.measuredText = charSequence2;
            return charSequence2;
        }
        CommonKt.checkNotNull(charSequence);
        return charSequence;
    }

    public final float measureDesiredWidth() {
        if (!Float.isNaN(this.maxWidth)) {
            return this.maxWidth;
        }
        BoringLayout.Metrics measureMetrics = measureMetrics();
        // -1 flags that there are no boring metrics and sends the text to the full desired-width
        // measurement.
        float ceil = measureMetrics != null ? measureMetrics.width : -1;
        TextPaint textPaint = this.paint;
        if (ceil < 0.0f) {
            int length = textForMeasurement().length();
            ceil = (float) Math.ceil(Layout.getDesiredWidth(textForMeasurement(), 0, length, textPaint));
        }
        // A zero width stays zero. Otherwise half a pixel is added once when letter-spacing spans
        // or paint letter spacing are present. Example: a desired width of 99.2 ceils to 100 and
        // becomes 100.5 with letter spacing.
        if (ceil != 0.0f) {
            CharSequence charSequence = this.text;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                if (CharUtils.hasSpan(spanned, androidx.compose.ui.text.android.style.LetterSpacingSpanPx.class) || CharUtils.hasSpan(spanned, androidx.compose.ui.text.android.style.LetterSpacingSpanEm.class)) {
                    ceil += 0.5f;
                    this.maxWidth = ceil;
                    return ceil;
                }
            }
            if (textPaint.getLetterSpacing() != 0.0f) {
                ceil += 0.5f;
            }
        }
        this.maxWidth = ceil;
        return ceil;
    }
}
