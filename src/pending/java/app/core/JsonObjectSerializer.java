package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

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
        Intrinsics.checkNotNullParameter(jsonObject, "value");
        CoroutineUtils.beginStructure(encoder);
        KSerializer serializer = BuiltinSerializersKt.serializer(StringType.instance);
        KSerializer kSerializer = ElementSerializer.instance;
        Intrinsics.checkNotNullParameter(serializer, "keySerializer");
        new MapSerializer(serializer, kSerializer, 1).serialize(encoder, jsonObject);
    }
}
