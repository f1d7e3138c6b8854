package app.core;

import androidx.compose.ui.text.TextStyle;
public abstract class TextMeasure {
    /**
     * Ten "H" characters, measured on a single line as the default sample.
     */
    public static final String placeholder = StringKit.repeat(10, "H");

    // packs the measured width into the high and the height into the low 32 bits
    public static final long measureText(TextStyle style, DensityConverter density, FontResolver fontFamilyResolver, String text, int lines) {
        TextLayout layout = TextKit.layout(text, style, ConstraintMath.createDefault(0, 0, 15), density, fontFamilyResolver, lines, 64);
        // Width goes in the high 32 bits and height in the low. The mask stops a negative height
        // from sign-extending into the width; width 120 and height 40 pack as (120 << 32) | 40.
        return (((long) UiValues.toInt(layout.size.getWidth())) << 32) | (((long) UiValues.toInt(layout.getHeight())) & 4294967295L);
    }

    public static long measureDefaultText(TextStyle textStyle, DensityConverter density, FontResolver fontFamilyResolver) {
        return measureText(textStyle, density, fontFamilyResolver, placeholder, 1);
    }
}
