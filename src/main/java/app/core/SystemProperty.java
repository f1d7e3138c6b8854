package app.core;

import org.bouncycastle.util.Properties;

/**
 * BouncyCastle's org.bouncycastle.util.Properties under the name the first commit's copies call.
 */
public final class SystemProperty {
    private SystemProperty() {
    }

    /** Properties.getPropertyValue: the thread override, else the security or system property. */
    public static String get(String propertyName) {
        return Properties.getPropertyValue(propertyName);
    }

    /** Properties.isOverrideSet: true when the property is set to "true". */
    public static boolean getBoolean(String propertyName) {
        return Properties.isOverrideSet(propertyName);
    }
}
