package app.core;

/** Compose Color helpers under the app name ColorValues. */
public final class ColorValues {
    /** R8's leftover class-init read (value unused). */
    public static final int hashSeed = 0;
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;
    /** Color.Gray (GUESS: LambdaWrapper's preview text colour). */
    public static final long SUBTLE = 0xFF88888800000000L;

    private ColorValues() {
    }

    /** Color(argb: Long): the ARGB moved to the high 32 bits. */
    public static long shiftToHighBits(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
