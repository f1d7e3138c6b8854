/*
 * Exposes the JSON-primitive serializer's descriptor as a static field, read once at class
 * initialisation; the private constructor blocks instances.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/** The descriptor of kotlinx.serialization.json's JsonPrimitive serializer (JsonPrimitiveSerializer.descriptor). */
public final class xi1 {
    public static final SerialDescriptor b = JsonPrimitiveSerializer.INSTANCE.getDescriptor();

    private xi1() {
    }
}
