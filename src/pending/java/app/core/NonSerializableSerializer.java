/*
 * Serializer whose measure and write steps always throw the exception that
 * HashChain.createException builds for the value, so any attempt to encode through it fails.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class NonSerializableSerializer extends PrimitiveArraySerializer {
    /**
     * Shared instance whose element serializer is built for DefaultComparatorHolder.defaultValue.
     */
    public static final NonSerializableSerializer INSTANCE = new NonSerializableSerializer(BuiltinSerializersKt.serializer(DefaultComparatorHolder.defaultValue));

    @Override
    public final int measure(Object value) {
        throw HashChain.createException(value);
    }

    @Override
    public final void writeContents(Encoder encoder, Object value, int size) {
        throw HashChain.createException(value);
    }

    public NonSerializableSerializer(ElementSerializer serializer) {
        super(serializer);
    }
}
