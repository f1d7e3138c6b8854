/*
 * Serializes byte arrays element by element for kotlinx.serialization, using the built-in Byte
 * serializer as the element serializer of the shared INSTANCE.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ByteArraySerializer extends PrimitiveArrayCodec {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(BuiltinSerializersKt.serializer(ByteCompanion.INSTANCE));

    public ByteArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int getSize(Object obj) {
        byte[] bArr = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bArr, "<this>");
        return bArr.length;
    }

    @Override
    public final void writeContents(ElementEncoder encoder, Object obj, int i) {
        byte[] bArr = (byte[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bArr, "content");
        for (int i2 = 0; i2 < i; i2++) {
            byte b = bArr[i2];
            ArrayDescriptor arrayDescriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(arrayDescriptor, "descriptor");
            encoder.encodeElement(arrayDescriptor, i2);
            encoder.encodeByte(b);
        }
    }
}
