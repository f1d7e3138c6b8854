package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/** Packs a Compose TextUnit from a value and a unit type. */
public final class SharedUtils {
    private SharedUtils() {
    }

    public static long packTextUnit(float value, long unitType) {
        return TextUnitKt.pack(unitType, value);
    }

    /** Misc.formatDate. */
    public static String formatDate(long timestamp) {
        return Misc.formatDate(timestamp);
    }

    /** SharedHelpers.daysBetween: calendar days from start's day to end's day. */
    public static int daysBetween(long startMillis, long endMillis) {
        return SharedHelpers.daysBetween(startMillis, endMillis);
    }

    public static void throwCountOverflow() {
        SharedHelpers.throwCountOverflow();
    }
}
