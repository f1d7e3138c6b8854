package app.core;

/** Color.copy(alpha) on a packed colour, under the name ComposableLambda2 calls it by (ColorUtil.withAlpha). */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorUtil.withAlpha(alpha, color);
    }
}
