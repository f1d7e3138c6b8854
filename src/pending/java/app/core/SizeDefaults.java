/*
 * Holds one float default, copied from SizeTokens.BASE when the class initializes.
 */
package app.core;

public abstract class SizeDefaults {
    public static final float DEFAULT = SizeTokens.BASE;
}
