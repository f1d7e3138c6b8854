package app.core;

/**
 * A property reference with no bound receiver. Its get and set calls go through the runtime
 * reflection implementation resolved by the base class.
 */
public class SyntheticPropertyReference extends SyntheticPropertyBase implements KPropertyGetter, KPropertySetter {
    public SyntheticPropertyReference(Class cls, String str, String str2, int i) {
        super(NoReceiver.INSTANCE, cls, str, str2, i);
    }

    @Override
    public final ReflectedCallable reflect() {
        ReflectionFactory.INSTANCE.getClass();
        return this;
    }

    @Override
    public Object get(Object obj) {
        ensureGetterSupported();
        throw null;
    }

    /**
     * Synthetic Java properties are rejected first. If resolution returns this object, no
     * reflection implementation is present. Otherwise the check repeats on the resolved reference.
     */
    public final void ensureGetterSupported() {
        if (syntheticJava) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflected = resolveReflected();
        if (reflected == this) {
            throw new MissingReflectionError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) ((KPropertySetter) reflected)).ensureGetterSupported();
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    public final void ensureSetterSupported() {
        if (syntheticJava) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflected = resolveReflected();
        if (reflected == this) {
            throw new MissingReflectionError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) ((KPropertySetter) reflected)).ensureSetterSupported();
    }

    public void set(Object obj, Object obj2) {
        ensureSetterSupported();
        throw null;
    }
}
