package app.core;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 builds the outer descriptor with "type" and "value" elements. Any other index adds one
 * element per entry in the serializer's map.
 */
public final class SealedDescriptorBuilder implements Function1 {
    public final int caseIndex;
    public final o73 serializer;

    public SealedDescriptorBuilder(o73 sealedClassSerializer, int i) {
        this.caseIndex = i;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        w10 classSerialDescriptorBuilder = (w10) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildSerialDescriptor");
                classSerialDescriptorBuilder.a("type", BuiltinSerializersKt.serializer(wi3.a).getDescriptor());
                final o73 sealedClassSerializer = this.serializer;
                // The nested builder gets index 1 and the same serializer. That branch creates no
                // further builders, so building stops after two levels.
                classSerialDescriptorBuilder.a("value", j84.y("kotlinx.serialization.Sealed<" + sealedClassSerializer.a.b() + ">", ba3.i, new y93[0], new SealedDescriptorBuilder(sealedClassSerializer, 1)));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildSerialDescriptor");
                // Elements are added in the map's iteration order. Keys must be Strings or the
                // cast throws.
                for (Map.Entry entry : (Set<Map.Entry>) this.serializer.d.entrySet()) {
                    classSerialDescriptorBuilder.a((String) entry.getKey(), ((qj1) entry.getValue()).getDescriptor());
                }
                return Unit.INSTANCE;
        }
    }
}
