/*
 * Holds two static constants: the index 0 and the long built by i90.b(0, 0, 15).
 */
package app.core;

import app.core.i90;

public abstract class PackedConstants {
    public static final int zeroIndex;
    public static final long zeroSize;

    static {
        zeroIndex = 0;
        zeroSize = i90.b(0, 0, 15);
    }
}
