package app.core;

import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx's EnumDescriptor (final in the library): a generated descriptor of kind ENUM. */
public final class EnumTypeDescriptor extends PluginGeneratedSerialDescriptor implements GeneratedDescriptor {
    public EnumTypeDescriptor(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }

    @Override
    public SerialKind getKind() {
        return SerialKind.ENUM.INSTANCE;
    }
}
