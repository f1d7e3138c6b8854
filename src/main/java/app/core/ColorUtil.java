package app.core;

/** color.copy(alpha = alpha) under the name SpeechDialogContent calls, see ColorValue.withAlpha. */
public final class ColorUtil {
    private ColorUtil() {
    }

    public static long withAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}
