/*
 * Exposes Kotlin's float roundToInt as a static call; the constructor blocks instantiation.
 */
package app.core;

import kotlin.math.MathKt;

/** kotlin.math helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
