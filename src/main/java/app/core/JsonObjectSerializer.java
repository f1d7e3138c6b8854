/*
 * Serializes JsonObject values as a map from string keys to JSON elements, reusing the library's
 * own JsonObject descriptor and deserializer so both directions describe the same shape.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectSerializer implements KSerializer {
    public static final JsonObjectSerializer instance = new JsonObjectSerializer();
    /**
     * Taken once from the library serializer, so getDescriptor reports the same structure the
     * library does.
     */
    public static final SerialDescriptor descriptor = kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        // The cast throws ClassCastException for any value that is not a JsonObject, and the null
        // check rejects null before anything is written.
        kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) value;
        Intrinsics.checkNotNullParameter(jsonObject, "value");
        CoroutineUtils.beginStructure(encoder);
        KSerializer serializer = BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        KSerializer kSerializer = kotlinx.serialization.json.JsonElementSerializer.INSTANCE;
        Intrinsics.checkNotNullParameter(serializer, "keySerializer");
        // Entries are written through a map serializer with string keys and JsonElement values, in
        // the object's own iteration order.
        new kotlinx.serialization.internal.LinkedHashMapSerializer(serializer, kSerializer).serialize(encoder, jsonObject);
    }

    /** kotlinx.serialization.json JsonObjectSerializer.deserialize (the first commit kept only serialize). */
    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.deserialize(decoder);
    }
}
