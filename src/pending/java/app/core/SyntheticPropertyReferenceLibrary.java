/*
 * Implements the getter and setter paths of a mutable property reference. Both checks reject
 * synthetic Java properties first, then resolve the reflected form and fail when that form is this
 * same object. Otherwise they repeat the same check on the resolved reference. get and set run
 * their check before doing anything else, and invoke passes its single argument to get.
 */
package app.core;

/** Library copy moved out of SyntheticPropertyReference, unchanged: kotlin.jvm.internal.MutablePropertyReference1Impl's
 * get/set/invoke/computeReflected with PropertyReference.getReflected (private syntheticJavaProperty flag) inlined.
 * SyntheticPropertyReference now extends the real MutablePropertyReference1Impl, which holds all of this; nothing calls these. */
abstract class SyntheticPropertyReferenceLibrary {
    /**
     * Touches ReflectionFactory.INSTANCE and returns this object as its own reflected form.
     */
    public final ReflectedCallable reflect() {
        ReflectionFactory.INSTANCE.getClass();
        return this;
    }

    public Object get(Object obj) {
        ensureGetterSupported();
        throw null;
    }

    public final void ensureGetterSupported() {
        // The synthetic-property flag is checked before any lookup, so such properties fail with
        // UnsupportedOperationException even when a reflection implementation is present.
        if (syntheticJava) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        ReflectedCallable reflected = resolveReflected();
        // If resolution gives back this very object, nothing supplied a reflected form, and
        // MissingReflectionError is thrown.
        if (reflected == this) {
            throw new MissingReflectionError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference) ((KPropertySetter) reflected)).ensureGetterSupported();
    }

    public final Object invoke(Object obj) {
        // The one-argument call form is the same as get, so it passes the same checks.
        return get(obj);
    }

    public final void ensureSetterSupported() {
        // Same order as the getter check: the synthetic flag first, then the identity test, then
        // delegation to the resolved reference.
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
