package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Reads kotlinx's SealedClassSerializer through its public descriptor. */
public final class SealedSerializers {
    private SealedSerializers() {
    }

    /**
     * The subclasses' serial names and descriptors, in the serializer's order: the elements of its
     * descriptor's "value" element (kotlinx.serialization.Sealed<Base>), which kotlinx builds from
     * its private serialName2Serializer map.
     */
    public static Map subclassDescriptors(SealedClassSerializer serializer) {
        SerialDescriptor sealed = serializer.getDescriptor().getElementDescriptor(1);
        Map result = new LinkedHashMap();
        for (int i = 0; i < sealed.getElementsCount(); i++) {
            result.put(sealed.getElementName(i), sealed.getElementDescriptor(i));
        }
        return result;
    }
}
