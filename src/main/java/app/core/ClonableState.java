package app.core;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ClonableState extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    public ClonableState(GeneratedMessageLite instance) {
        super(instance);
    }

    /**
     * Cloning delegates to the real Builder.clone() instead of Object.clone, so no Cloneable check applies.
     */
    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }
}
