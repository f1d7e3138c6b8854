/*
 * Holds three float constants, 0, 1 and 3, each assigned once in the static initializer.
 */
package app.core;

public abstract class SpacingValues {
    public static final float zero;
    public static final float one;
    public static final float three;

    static {
        float value = (float) 0f;
        zero = value;
        one = (float) 1f;
        three = (float) 3f;
    }
}
