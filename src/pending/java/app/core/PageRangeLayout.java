/*
 * Builds a modifier that limits height according to a minimum and a maximum line count for a given
 * text style. Inside a replace group, it resolves the style against the layout direction and then
 * resolves the font. It measures a placeholder text at one line and at two lines, and each result
 * is remembered under its own change check. The difference between the two heights is the per-line
 * step, and each bound is computed as the one-line height plus that step for every extra line.
 * With one line at 20 px and two at 46 px, the step is 26, so minLines 3 gives 2 × 26 + 20 = 72
 * px. The defaults of 1 and Integer.MAX_VALUE skip all measuring.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the incoming modifier, the Composer and a changed int, and returns a newly built modifier.
 */
public final class PageRangeLayout extends Lambda implements Function3 {
    public final int minLines;
    /**
     * Integer.MAX_VALUE means there is no upper bound; for minLines the matching value is 1.
     */
    public final int maxLines;
    public final TextStyle textStyle;

    public PageRangeLayout(int i, int i2, TextStyle textStyle2) {
        super(3);
        this.minLines = i;
        this.maxLines = i2;
        this.textStyle = textStyle2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Every return path has to call endReplaceGroup, both the early one and the final one, or
        // the group structure becomes unbalanced.
        composer.startReplaceGroup(408240218);
        int i = this.minLines;
        int i2 = this.maxLines;
        // Both counts are passed to validateLines before any measuring takes place.
        CoroutineSupport.validateLines(i, i2);
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // With no limits in force, nothing is measured and no state is remembered.
        if (i == 1 && i2 == Integer.MAX_VALUE) {
            composer.endReplaceGroup();
            return emptyModifier;
        }
        DensityConverter density = (DensityConverter) composer.consume(TimeKey.LOCAL_DENSITY);
        FontResolver fontResolver = (FontResolver) composer.consume(TimeKey.LOCAL_FONT_RESOLVER);
        LayoutDirection layoutDirection = (LayoutDirection) composer.consume(TimeKey.LOCAL_LAYOUT_DIRECTION);
        TextStyle textStyle2 = this.textStyle;
        // Uses a non-short-circuit | so that every changed call runs. Each call records its own
        // slot, and skipping one would shift every stored value after it.
        boolean styleChanged = composer.changed(textStyle2) | composer.changed(layoutDirection);
        Object rememberedStyle = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The resolved style is rebuilt only when the style or the layout direction has changed,
        // or on the first pass.
        if (styleChanged || rememberedStyle == empty) {
            rememberedStyle = TextStyles.resolveDefaults(textStyle2, layoutDirection);
            composer.updateRememberedValue(rememberedStyle);
        }
        TextStyle resolvedStyle = (TextStyle) rememberedStyle;
        boolean fontChanged = composer.changed(fontResolver) | composer.changed(resolvedStyle);
        Object rememberedFont = composer.rememberedValue();
        if (fontChanged || rememberedFont == empty) {
            SpanAttributes span = resolvedStyle.span;
            FontFamilySpec fontFamily = span.fontFamily;
            ColorSet spanWeight = span.fontWeight;
            // Missing span attributes fall back to defaults: a null weight becomes
            // ColorSet.regular, a null style becomes 0, and a null synthesis becomes 65535.
            ColorSet fontWeight = spanWeight == null ? ColorSet.regular : spanWeight;
            FontStyleValue fontStyle = span.fontStyle;
            int style = fontStyle != null ? fontStyle.value : 0;
            FontSynthesisValue fontSynthesis = span.fontSynthesis;
            int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
            // The font is resolved again only when the resolver or the resolved style changes.
            rememberedFont = ((FontFamilyResolverImpl) fontResolver).resolve(fontFamily, fontWeight, style, synthesis);
            composer.updateRememberedValue(rememberedFont);
        }
        ColorSetHolder colorSetHolder = (ColorSetHolder) rememberedFont;
        Object value = colorSetHolder.getValue();
        boolean inputsChanged = composer.changed(density) | composer.changed(fontResolver) | composer.changed(textStyle2) | composer.changed(layoutDirection);
        // The holder's current value is part of the change check, so a new value forces the
        // one-line measurement to be repeated even when the other inputs are the same.
        boolean oneLineChanged = composer.changed(value) | inputsChanged;
        Object oneLineHeight = composer.rememberedValue();
        if (oneLineChanged || oneLineHeight == empty) {
            // Keeps only the low 32 bits of the long returned by measure, and stores that value as
            // the one-line height in pixels.
            oneLineHeight = Integer.valueOf((int) (TextMeasure.measure(resolvedStyle, density, fontResolver, TextMeasure.placeholder, 1) & 4294967295L));
            composer.updateRememberedValue(oneLineHeight);
        }
        int iIntValue = ((Number) oneLineHeight).intValue();
        Object value2 = colorSetHolder.getValue();
        boolean inputsChanged2 = composer.changed(density) | composer.changed(fontResolver) | composer.changed(textStyle2) | composer.changed(layoutDirection);
        boolean twoLinesChanged = composer.changed(value2) | inputsChanged2;
        Object twoLinesHeight = composer.rememberedValue();
        if (twoLinesChanged || twoLinesHeight == empty) {
            String str = TextMeasure.placeholder;
            // Measures two placeholder lines joined by a newline with a limit of 2, so that
            // subtracting the one-line height leaves the extra height added per line.
            twoLinesHeight = Integer.valueOf((int) (TextMeasure.measure(resolvedStyle, density, fontResolver, str + "\n" + str, 2) & 4294967295L));
            composer.updateRememberedValue(twoLinesHeight);
        }
        int iIntValue2 = ((Number) twoLinesHeight).intValue() - iIntValue;
        // A bound that stays null becomes Float.NaN below. For example, minLines 1 with maxLines 4
        // gives only an upper value of 3 × step + one-line height.
        Integer numValueOf = i == 1 ? null : Integer.valueOf(((i - 1) * iIntValue2) + iIntValue);
        Integer numValueOf2 = i2 == Integer.MAX_VALUE ? null : Integer.valueOf(((i2 - 1) * iIntValue2) + iIntValue);
        // The pixel bounds are converted to dp with the current density and passed to c.h on a
        // fresh EmptyModifier.
        Modifier sized = androidx.compose.foundation.layout.c.h(emptyModifier, numValueOf != null ? density.intPxToDp(numValueOf.intValue()) : Float.NaN, numValueOf2 != null ? density.intPxToDp(numValueOf2.intValue()) : Float.NaN);
        composer.endReplaceGroup();
        return sized;
    }
}
