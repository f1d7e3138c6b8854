package app.core;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite GeneratedMessageLite.Builder for ProtoBase messages. R8 merged the generated
 * builders into one class; kind picked the message and is not needed by the real Builder.
 */
public final class MessageBuilder extends GeneratedMessageLite.Builder<ProtoBase, MessageBuilder> {

    public MessageBuilder(ProtoBase defaultInstance, int kind) {
        super(defaultInstance);
    }
}
