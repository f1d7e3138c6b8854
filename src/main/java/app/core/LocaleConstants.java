/*
 * Holds the integer constant NONE, set to 0 when the class loads.
 */
package app.core;

import java.util.Locale;

public abstract class LocaleConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new Locale("", "");
        new Locale("", "");
    }
}
