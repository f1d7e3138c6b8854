/*
 * Mutable property reference with no bound receiver; the class, name, signature and flags are
 * passed unchanged to MutablePropertyReference1Impl.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public class SyntheticPropertyReference extends MutablePropertyReference1Impl {
    public SyntheticPropertyReference(Class cls, String str, String str2, int i) {
        super(NO_RECEIVER, cls, str, str2, i);
    }

}
