package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

/**
 * Only encoding is defined here.
 */
public final class UIntSerializer implements KSerializer {

    public static final UIntSerializer INSTANCE = new UIntSerializer();

    /**
     * The descriptor is named "kotlin.UInt" and is built from the built-in Int serializer, so it
     * describes the value as an Int underneath.
     */
    public static final InlineTypeDescriptor UINT_DESCRIPTOR = CharUtils.createPrimitiveDescriptor("kotlin.UInt", BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));

    @Override
    public final SerialDescriptor getDescriptor() {
        return UINT_DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Encoding is not supported here; every call fails.
        throw HashChain.createSerializationError(value);
    }
}
