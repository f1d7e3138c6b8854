/*
 * Builder over a LiteMessage prototype; it reports that prototype as its descriptor and clones
 * through the real Builder.clone().
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class DescriptorCloneable extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public DescriptorCloneable(GeneratedMessageLite message) {
        super(message);
    }
}
