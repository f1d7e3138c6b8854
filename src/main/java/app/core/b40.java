package app.core;

/**
 * Compose's boxed Color under its minified name: the packed value is {@code a}. It is the base of
 * the app's colour boxes (ColorValue, Color, PackedColor), so a box of any of these names passes
 * the gradient code's {@code (b40)} cast. The statics are Color's companion constants (packed
 * sRGB: the ARGB in the high 32 bits).
 */
public class b40 {
    /** Color.Black (the icon fill of SolidBrush). */
    public static final long b = 0xFF00000000000000L;
    /** Color.White. */
    public static final long c = 0xFFFFFFFF00000000L;
    /** Color.Transparent. */
    public static final long f = 0L;

    public final long a;

    public b40(long a) {
        this.a = a;
    }

    /** color.copy(alpha = alpha). */
    public static long c(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }

    /** A boxed Color equals another box of the same value. */
    @Override
    public boolean equals(Object other) {
        return other instanceof b40 && ((b40) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.a);
    }
}
