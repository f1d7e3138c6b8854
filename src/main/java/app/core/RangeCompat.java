package app.core;

/** The stdlib's Int.coerceIn(min, max) (RangeUtils.coerceIn). */
public final class RangeCompat {
    public static int coerceIn(int value, int min, int max) {
        return RangeUtils.coerceIn(value, min, max);
    }
}
