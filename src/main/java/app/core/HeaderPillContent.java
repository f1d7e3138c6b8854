/*
 * Draws the body of a header pill inside a ButtonScope. It shows a small muted label 积分, then a
 * spacer, then the stored points number in the stored color with the labelLarge style. Compose
 * calls invoke with the scope, the composer and the changed flags.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.CompositionLocal;

public final class HeaderPillContent implements Function3 {
    public final int points;
    /**
     * Packed Compose color value, passed straight to Text as the number's color.
     */
    public final long color;

    public HeaderPillContent(int i, long j) {
        this.points = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ButtonScope buttonScope = (ButtonScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$HeaderPill");
        // The body runs unless the flags under mask 17 equal 16 and the composer may skip; a
        // skipped call jumps to its group end, so the pill drawn earlier stays.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            CompositionLocal typographyKey = LocalStringResources.typography;
            Typography typography = (Typography) composer.consume(typographyKey);
            TextStyle textStyle2 = typography.labelSmall;
            FontSettings fontSettings = (FontSettings) composer.consume(FontSettingsKey.localFontSettings);
            // The label's muted color is read from the FontSettings composition local on each run,
            // so it tracks the current theme values.
            TextKt.Text("积分", null, fontSettings.mutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 6, 0, 65530);
            StudyScreenKt.ContentContainer(composer, androidx.compose.foundation.layout.c.s(EmptyModifier.EMPTY, 6));
            String valueOf = String.valueOf(this.points);
            Typography typography2 = (Typography) composer.consume(typographyKey);
            // The trailing integers are the changed and default masks for Text's arguments; they
            // must be updated whenever an argument here is added or removed.
            TextKt.Text(valueOf, null, this.color, 0L, ColorSet.emphasized, 0L, null, null, 0L, 0, false, 0, 0, typography2.labelLarge, composer, 196608, 0, 65498);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
