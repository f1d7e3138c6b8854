package app.core;

import androidx.compose.ui.unit.TextUnitKt;

public final class pa4 {
    /** value.sp (TextUnitKt.getSp(double)), packed. */
    public static long L(double value) {
        return TextUnitKt.getSp(value);
    }

    /** value.sp (TextUnitKt.getSp(int)), packed. */
    public static long M(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnit's checkArithmetic: an Unspecified text unit (type bits 0) can't take part in arithmetic. */
    public static void s(long textUnit) {
        if ((textUnit & 0xFF00000000L) == 0L) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    /** TextUnitKt.pack(unitType, value): the packed TextUnit of value in the unit type bits unitType. */
    public static long U(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
