/*
 * Holds UNIT_SCALE, a float constant equal to 1.
 */
package app.core;

public abstract class UnitConstants {

    public static final float UNIT_SCALE = ((float) 1.0d);
}
