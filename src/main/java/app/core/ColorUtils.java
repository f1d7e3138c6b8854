package app.core;

/** Color.copy(alpha) on a packed colour, under the name ComposableLambda2 calls it by (ColorUtil.withAlpha). */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorUtil.withAlpha(alpha, color);
    }

    /** The particle tint WaveBackdropDrawer's dots use. GUESS: white (0xFFFFFFFF); the first commit lacks the value. */
    /** Color.Black (the material icon fill), as b40.b. */
    public static final long BLACK = b40.b;

    public static final long DEFAULT_TINT = 0xFFFFFFFFL << 32;

    /** withAlpha under WaveBackdropDrawer's name. */
    public static long copyWithAlpha(float alpha, long color) {
        return withAlpha(alpha, color);
    }
}
