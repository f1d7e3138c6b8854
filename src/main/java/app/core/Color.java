package app.core;

/**
 * Compose's boxed Color under the app name Color (a b40 and a ColorValue, so every cast of a box
 * works). Statics are Color's companion helpers; c/f/withAlpha come from b40 and ColorValue.
 */
public class Color extends ColorValue {
    /** Color.White. */
    public static final long WHITE = b40.c;
    /** Color.Black (GUESS by name: the "第 N 题" label colour). */
    public static final long DARK = b40.b;
    /** R8's leftover class-init read (value unused). */
    public static final int h = 0;

    public Color(long value) {
        super(value);
    }

    /** color.copy(alpha = alpha). */
    public static long copyWithAlpha(float alpha, long color) {
        return ColorValue.withAlpha(alpha, color);
    }

    /** Color equality (equals-impl0). */
    public static boolean d(long a, long b) {
        return a == b;
    }

    /** Color equality. */
    public static boolean sameColor(long a, long b) {
        return d(a, b);
    }

    /** Color.toString(). */
    public static String j(long color) {
        return ColorStrings.of(color);
    }
}
