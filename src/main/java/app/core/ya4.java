package app.core;

/** R8's merged class of Compose graphics top-level functions: e(argb) = Color(argb: Long), packed. */
public final class ya4 {
    public static long e(long argb) {
        return ColorValues.shiftToHighBits(argb);
    }

    private ya4() {
    }
}
