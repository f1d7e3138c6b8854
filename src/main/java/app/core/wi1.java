/*
 * Exposes the JSON-object serializer's descriptor as a static field, read once at class
 * initialisation; the private constructor blocks instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObjectSerializer;

/** The descriptor of kotlinx.serialization.json's JsonObject serializer (JsonObjectSerializer.descriptor). */
public final class wi1 {
    public static final SerialDescriptor b = JsonObjectSerializer.INSTANCE.getDescriptor();

    private wi1() {
    }
}
