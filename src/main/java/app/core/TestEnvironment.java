/*
 * Sets the static mode value once at class load, after lowercasing the build fingerprint with the
 * root locale.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public abstract class TestEnvironment {
    public static final int mode;

    static {
        String fingerprint = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        KtUtils.requireValue("toLowerCase(...)", fingerprint);
        boolean equals = fingerprint.equals("robolectric");
        mode = 0;
    }
}
