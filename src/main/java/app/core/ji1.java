package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;

/** The descriptor of kotlinx.serialization.json's JsonArray serializer (JsonArraySerializer.descriptor). */
public final class ji1 {
    public static final SerialDescriptor b = JsonArraySerializer.INSTANCE.getDescriptor();

    private ji1() {
    }
}
