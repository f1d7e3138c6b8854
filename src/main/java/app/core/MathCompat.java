/*
 * Routes float and double rounding to Kotlin's roundToInt, the float form through MiscHelpers.
 */
package app.core;

/** kotlin.math.roundToInt (MiscHelpers.roundToInt). */
public final class MathCompat {
    public static int roundToInt(float value) {
        return MiscHelpers.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
