package app.core;

/** Colour helpers under the name ChatScreenLambda calls, see ColorValue. */
public final class Colors {
    private Colors() {
    }

    /** color.copy(alpha = alpha), see ColorValue.withAlpha. */
    public static long withAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }
}
