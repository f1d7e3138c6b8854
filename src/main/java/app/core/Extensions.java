package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/** The sp / em extension properties (packed TextUnit) under the name ChatScreenLambda calls. */
public final class Extensions {
    private Extensions() {
    }

    /** value.sp. */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }

    /** value.em. */
    public static long em(double value) {
        return TextUnitKt.getEm(value);
    }
}
