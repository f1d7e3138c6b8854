/*
 * Unit conversions driven by getDensity and getFontScale. Dp and px convert by multiplying or
 * dividing by density. Packed text units convert through a FontScaleTables lookup when the font
 * scale is at least 1.03, and by linear font scaling otherwise. Packed two-float sizes convert
 * each half separately, and a sentinel value passes through unchanged.
 */
package app.core;

public interface DensityConverter {
    float getDensity();

    float getFontScale();

    default float toPx(float f) {
        return getDensity() * f;
    }

    default float textUnitToDp(long j) {
        // A unit type other than the constant that the message names Sp is reported through
        // Preconditions2.checkState.
        if (!TextUnitTypes.same(PackedTextUnit.getUnitType(j), 4294967296L)) {
            Preconditions2.checkState("Only Sp can convert to Px");
        }
        float[] scales = FontScaleTables.SCALES;
        float rawValue;
        float fontScale;
        // Example: with a font scale of 1.0 and a raw value of 14, the result is 1.0 × 14 = 14. At
        // a scale of 1.03 or more, a table found for that scale does the conversion. When no table
        // is found, the code falls back to the same linear product.
        if (getFontScale() >= 1.03f) {
            FontScaleTable table = FontScaleTables.forScale(getFontScale());
            rawValue = PackedTextUnit.getRawValue(j);
            if (table != null) {
                return table.toDp(rawValue);
            }
            fontScale = getFontScale();
        } else {
            rawValue = PackedTextUnit.getRawValue(j);
            fontScale = getFontScale();
        }
        return fontScale * rawValue;
    }

    default float textUnitToPx(long j) {
        if (!TextUnitTypes.same(PackedTextUnit.getUnitType(j), 4294967296L)) {
            Preconditions2.checkState("Only Sp can convert to Px");
        }
        return toPx(textUnitToDp(j));
    }

    default int roundToPx(float f) {
        float px = toPx(f);
        // Both positive and negative infinity map to Integer.MAX_VALUE; finite values round to the
        // nearest int.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default float pxToDp(float f) {
        return f / getDensity();
    }

    default float intPxToDp(int i) {
        return i / getDensity();
    }

    default long dpToTextUnit(float f) {
        float[] scales = FontScaleTables.SCALES;
        if (getFontScale() >= 1.03f) {
            FontScaleTable table = FontScaleTables.forScale(getFontScale());
            // This is the reverse of textUnitToDp: the same table, if one exists, converts back
            // with toSp, and otherwise the value is divided by the font scale. The result is
            // packed with the same unit-type constant.
            return SharedUtils.packTextUnit(table != null ? table.toSp(f) : f / getFontScale(), 4294967296L);
        }
        return SharedUtils.packTextUnit(f / getFontScale(), 4294967296L);
    }

    default long pxToTextUnit(float f) {
        return dpToTextUnit(pxToDp(f));
    }

    default long toPxSize(long packedValue) {
        long j = 9205357640488583168L;
        // Width goes into the high 32 bits and height into the low 32 bits, each as raw float
        // bits. The height is masked so that a negative float's sign extension cannot overwrite
        // the width bits.
        if (packedValue != 9205357640488583168L) {
            float width = toPx(PackedDpSize.unpackWidth(packedValue));
            float height = toPx(PackedDpSize.unpackHeight(packedValue));
            long widthBits = Float.floatToRawIntBits(width);
            j = (Float.floatToRawIntBits(height) & 4294967295L) | (widthBits << 32);
        }
        return j;
    }

    default long toDpSize(long packedValue) {
        // This unpacks the high and low halves as px floats, divides each by density and repacks
        // them through FileOps.packSize. The sentinel is returned as is.
        return packedValue != 9205357640488583168L ? FileOps.packSize(pxToDp(Float.intBitsToFloat((int) (packedValue >> 32))), pxToDp(Float.intBitsToFloat((int) (packedValue & 4294967295L)))) : 9205357640488583168L;
    }
}
