/*
 * Builds a kotlinx-serialization descriptor by passing every argument straight to the library's
 * buildSerialDescriptor.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx-serialization's buildSerialDescriptor under the name DispatchAction calls. */
public final class SerialDescriptorsKt {
    /**
     * The library throws IllegalArgumentException for a blank serialName or for
     * StructureKind.CLASS, which needs buildClassSerialDescriptor instead.
     */
    public static SerialDescriptor build(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }
}
