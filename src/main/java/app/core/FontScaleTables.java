package app.core;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

/** Compose's FontScaleConverterFactory: the font scale lookup tables. */
public final class FontScaleTables {
    /** The font sizes the tables are defined at (FontScaleConverterFactory's common sizes). */
    public static final float[] SCALES = {8.0f, 10.0f, 12.0f, 14.0f, 18.0f, 20.0f, 24.0f, 30.0f, 100.0f};

    private FontScaleTables() {
    }

    /** The table for this font scale, or null when there is none (below 1.03). */
    public static FontScaleTable forScale(float fontScale) {
        FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
        return converter != null ? new FontScaleTable(converter) : null;
    }
}
