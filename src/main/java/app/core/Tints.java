package app.core;

/** Fixed text tints (packed Compose Color longs). */
public final class Tints {
    /** GUESS: the practice-set card header colour, a mid grey (0xFF666666); the value is not in the code. */
    public static final long SECONDARY = ColorValues.shiftToHighBits(0xFF666666L);

    private Tints() {
    }
}
