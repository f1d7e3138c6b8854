/*
 * Serializer for kotlin.UInt that can only read values. It reports an inline descriptor that wraps
 * the Int serializer, hands decoding to the library's UIntSerializer, and always throws on encode.
 * The shared INSTANCE holds no state.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UIntSerializer implements KSerializer {

    public static final UIntSerializer INSTANCE = new UIntSerializer();

    /**
     * Built once when the class loads; it describes UInt as an inline wrapper over the Int
     * primitive, so formats treat it in the same shape as an Int.
     */
    public static final SerialDescriptor UINT_DESCRIPTOR = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UInt", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));

    @Override
    public final SerialDescriptor getDescriptor() {
        return UINT_DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Encoding is not supported here; every call fails.
        throw HashChain.createSerializationError(value);
    }

    /**
     * Not in the first commit (R8 dropped it); delegates to the real kotlinx UIntSerializer.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        return ((KSerializer) kotlinx.serialization.internal.UIntSerializer.INSTANCE).deserialize(decoder);
    }
}
