/*
 * Wraps one font scale converter; toDp and toSp pass the float straight to its sp-to-dp and
 * dp-to-sp conversions.
 */
package app.core;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

/** A non-linear font scale table (Compose's FontScaleConverter). */
public final class FontScaleTable {
    public final FontScaleConverter converter;

    public FontScaleTable(FontScaleConverter converter) {
        this.converter = converter;
    }

    public float toDp(float sp) {
        return this.converter.convertSpToDp(sp);
    }

    public float toSp(float dp) {
        return this.converter.convertDpToSp(dp);
    }
}
