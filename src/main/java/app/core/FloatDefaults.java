/*
 * Holds one shared float constant, zero, set once when the class loads.
 */
package app.core;

public abstract class FloatDefaults {
    public static final float zero;

    static {
        zero = (float) 0;
    }
}
