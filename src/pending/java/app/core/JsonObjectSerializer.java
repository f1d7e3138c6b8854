package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class JsonObjectSerializer implements KSerializer {
    public static final JsonObjectSerializer instance = new JsonObjectSerializer();
    public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.instance;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(BytecodeEmitter encoder, Object value) {
        kotlinx.serialization.json.c jsonObject = (kotlinx.serialization.json.c) value;
        Intrinsics.s("value", jsonObject);
        CoroutineUtils.beginStructure(encoder);
        KSerializer serializer = BuiltinSerializersKt.serializer(StringType.instance);
        KSerializer kSerializer = ElementSerializer.instance;
        Intrinsics.s("keySerializer", serializer);
        new MapSerializer(serializer, kSerializer, 1).serialize(encoder, jsonObject);
    }
}
