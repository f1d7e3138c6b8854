package app.core;

/**
 * The glass card's fill, drawn under its white top highlight (DispatchLambda 16). The value is not
 * in the first commit: GUESSED as white at 72% opacity.
 */
public final class GlassColors {
    public static final long base = Color.copyWithAlpha(0.72f, Color.WHITE);

    private GlassColors() {
    }
}
