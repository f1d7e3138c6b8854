/*
 * Captures the fourteen arguments of an Ids.renderText call as a two-argument Kotlin lambda, so
 * the call can run again later with a Composer. invoke forwards the first twelve values unchanged.
 * It turns modifierIndex and changedFlags into flag values with AppUiHelpers.spreadBits.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShapeParams extends Lambda implements Function2 {
    public final Modifier text;
    public final AnnotatedText textStyle;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Map colors;
    public final TextStyle interactionSource;
    public final int minLines;
    public final boolean singleLine;
    public final int maxLines;
    public final int readOnly;
    public final TextLayoutOption visualTransformation;
    public final Function1 onTextLayout;
    public final int modifierIndex;
    public final int changedFlags;

    public ShapeParams(Modifier text, AnnotatedText textStyle, Function1 onValueChange, boolean enabled, Map colors, TextStyle interactionSource, int minLines, boolean singleLine, int maxLines, int readOnly, TextLayoutOption visualTransformation, Function1 onTextLayout, int modifierIndex, int changedFlags) {
        // Arity 2 matches invoke's Composer and changed arguments.
        super(2);
        this.text = text;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.minLines = minLines;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.readOnly = readOnly;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.modifierIndex = modifierIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Number) changed).intValue();
        // modifierIndex has its lowest bit forced on before spreading, while changedFlags is
        // spread as is. For example, 4 becomes 5, and 0 stays 0 for the second value.
        int spreadBits = AppUiHelpers.spreadBits(this.modifierIndex | 1);
        int defaultBits = AppUiHelpers.spreadBits(this.changedFlags);
        Ids.renderText(this.text, this.textStyle, this.onValueChange, this.enabled, this.colors, this.interactionSource, this.minLines, this.singleLine, this.maxLines, this.readOnly, this.visualTransformation, this.onTextLayout, composer, spreadBits, defaultBits);
        return Unit.INSTANCE;
    }
}
