package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * The kotlin.jvm.internal.Reflection calls that Kotlin emits for a class literal and typeOf.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass kotlinClass(Class cls) {
        return Reflection.getOrCreateKotlinClass(cls);
    }

    public static KType typeOf(Class cls) {
        return Reflection.typeOf(cls);
    }
}
