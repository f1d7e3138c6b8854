/*
 * Wraps Kotlin's float roundToInt in a plain static method.
 */
package app.core;


public final class MiscHelpers {
    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
