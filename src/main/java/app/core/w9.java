package app.core;

import java.lang.reflect.Method;

/** Cache of the reflective android.os.SystemProperties lookup: H0 the class, I0 its getBoolean. */
public final class w9 {
    public static Class<?> H0;
    public static Method I0;
}
