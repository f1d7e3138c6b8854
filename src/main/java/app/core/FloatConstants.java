/*
 * Holds one shared float constant, HALF, built from raw bits with Float.intBitsToFloat.
 */
package app.core;

public abstract class FloatConstants {
   public static final float HALF = Float.intBitsToFloat(1056964608);
}
