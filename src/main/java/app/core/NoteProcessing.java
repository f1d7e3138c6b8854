/*
 * Java-callable float rounding to int, forwarded unchanged to MiscHelpers.roundToInt.
 */
package app.core;

/** kotlin.math.roundToInt (MiscHelpers.roundToInt). */
public final class NoteProcessing {
    public static int roundToInt(float value) {
        return MiscHelpers.roundToInt(value);
    }
}
