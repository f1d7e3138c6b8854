package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNullSerializer;

/** The descriptor of kotlinx.serialization.json's JsonNull serializer (JsonNullSerializer.descriptor). */
public final class si1 {
    public static final SerialDescriptor b = JsonNullSerializer.INSTANCE.getDescriptor();

    private si1() {
    }
}
