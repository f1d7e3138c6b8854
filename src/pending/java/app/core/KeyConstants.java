/*
 * Declares two fixed i60 constants, each built from an int, an e3 value and false.
 */
package app.core;

import app.core.e3;
import app.core.i60;

public abstract class KeyConstants {

    public static final i60 primaryKey = new i60(997835932, e3.d, false);
    public static final i60 secondaryKey = new i60(2105616367, e3.e, false);
}
