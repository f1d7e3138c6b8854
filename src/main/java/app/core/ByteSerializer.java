/*
 * Serializes Kotlin Byte values for kotlinx.serialization through the shared INSTANCE, describing
 * them as the primitive BYTE kind named "kotlin.Byte".
 */
package app.core;
import kotlinx.serialization.KSerializer;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE = new ByteSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlin.Byte", kotlinx.serialization.descriptors.PrimitiveKind.BYTE.INSTANCE);

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder bytecodeEmitter, Object obj) {
        // Any Number is accepted and narrowed with byteValue, so 300 is written as 44 and 128 as
        // -128.
        bytecodeEmitter.encodeByte(((Number) obj).byteValue());
    }

    /** Not in the first commit (R8 dropped it: nothing decodes a Byte); the real serializer's read. */
    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // The decoded byte is boxed as the Object result.
        return decoder.decodeByte();
    }
}
