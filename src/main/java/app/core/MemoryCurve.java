/*
 * Holds the exponent x that solves 0.9^x = 0.78, about 2.36.
 */
package app.core;

public abstract class MemoryCurve {
    public static final float exponent = ((float) (Math.log(0.78d) / Math.log(0.9d)));
}
