package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/** Packs a Compose TextUnit from a value and a unit type. */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static long packTextUnit(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }
}
