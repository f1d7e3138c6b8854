/*
 * INSTANCE wraps the built-in serializer for ElementType. sizeOf and writeContent each throw the
 * exception that HashChain.unsupported builds for the given value.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Array serializer whose size and write operations are not supported.
public final class UnsupportedSerializer extends ArraySerializerBase {
    public static final UnsupportedSerializer INSTANCE = new UnsupportedSerializer(BuiltinSerializersKt.serializer(ElementType.INSTANCE));

    @Override
    public final int sizeOf(Object value) {
        throw HashChain.unsupported(value);
    }

    @Override
    public final void writeContent(ContentEncoder encoder, Object value, int size) {
        throw HashChain.unsupported(value);
    }

    public UnsupportedSerializer(ElementSerializer serializer) {
        super(serializer);
    }
}
