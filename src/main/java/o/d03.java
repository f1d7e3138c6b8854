package o;

import kotlin.jvm.internal.ReflectionFactory;

/** kotlin.jvm.internal.Reflection: a = its factory (lm3 only null-checks it before rendering). */
public final class d03 {
    public static final ReflectionFactory a = new ReflectionFactory();
}
