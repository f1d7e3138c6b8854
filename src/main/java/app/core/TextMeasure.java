/*
 * Measures default text for a style, density and font resolver by delegating to Compose's
 * computeSizeForDefaultText; measureDefaultText measures one line of the fixed sample.
 */
package app.core;

import androidx.compose.foundation.text.TextFieldDelegateKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
public abstract class TextMeasure {
    /**
     * The fixed sample text, ten H characters, that measureDefaultText measures as a single line.
     */
    public static final String placeholder = StringKit.repeat(10, "H");

    // packs the measured width into the high and the height into the low 32 bits
    public static final long measureText(TextStyle style, Density density, FontFamily.Resolver fontFamilyResolver, String text, int lines) {
        return TextFieldDelegateKt.computeSizeForDefaultText(style, density, fontFamilyResolver, text, lines);
    }

    public static long measureDefaultText(TextStyle textStyle, Density density, FontFamily.Resolver fontFamilyResolver) {
        return measureText(textStyle, density, fontFamilyResolver, placeholder, 1);
    }
}
