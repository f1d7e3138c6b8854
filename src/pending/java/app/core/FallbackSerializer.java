/*
 * An array serializer singleton built on the element serializer obtained from
 * StudyPlanSerializers. Both sizeOf and writeContents throw the exception produced by
 * HashChain.unsupported for the given object.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

public final class FallbackSerializer extends PrimitiveArraySerializer {
    public static final FallbackSerializer INSTANCE;

    static {
        INSTANCE = new FallbackSerializer(BuiltinSerializersKt.serializer(StudyPlanSerializers.INSTANCE));
    }

    public FallbackSerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int sizeOf(Object obj) {
        throw HashChain.unsupported(obj);
    }

    @Override
    public final void writeContents(Encoder encoder, Object obj, int i) {
        throw HashChain.unsupported(obj);
    }
}
