package app.core;

import kotlin.jvm.internal.PropertyReference;

/** Kotlin's property reference base (kotlin.jvm.internal.PropertyReference) with its (receiver, owner, name, signature, flags) constructor. */
public abstract class CallableReferenceBase2 extends PropertyReference {
    public CallableReferenceBase2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
