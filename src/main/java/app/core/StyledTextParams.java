/*
 * Captures eight arguments and, when invoked with a Composer, forwards seven of them to
 * StudyPlanScreenKt.DonutChart. The last argument, maxLines, becomes the flags value.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextParams implements Function2 {
    public final float fontSize;
    public final String fontFamily;
    public final String fontWeight;
    public final long letterSpacing;
    public final Modifier textAlign;
    public final float lineHeight;
    public final float minHeight;
    public final int maxLines;

    public StyledTextParams(float fontSize, String fontFamily, String fontWeight, long letterSpacing, Modifier textAlign, float lineHeight, float minHeight, int maxLines) {
        this.fontSize = fontSize;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.minHeight = minHeight;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // maxLines is not a chart parameter here: its lowest bit is forced on, and the result goes
        // through AppUiHelpers.spreadBits. For example, 4 becomes 5 before spreading.
        int spreadBits = AppUiHelpers.spreadBits(this.maxLines | 1);
        StudyPlanScreenKt.DonutChart(this.fontSize, this.fontFamily, this.fontWeight, this.letterSpacing, this.textAlign, this.lineHeight, this.minHeight, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
