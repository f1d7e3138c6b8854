package app.core;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * protobuf-lite GeneratedMessageLite (the copy tink ships, com.google.crypto.tink.shaded.protobuf)
 * under the name the first commit extends. R8 unboxed the MethodToInvoke enum into an int
 * (ordinal + 1); dynamicMethod hands that int to invokeMethod.
 */
public abstract class ProtoBase extends GeneratedMessageLite<ProtoBase, MessageBuilder> {

    public abstract Object invokeMethod(int i);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return invokeMethod(method.ordinal() + 1);
    }

    /** GeneratedMessageLite.DefaultInstanceBasedParser (protected there) made reachable for ParserImpl. */
    public static class DefaultParser extends GeneratedMessageLite.DefaultInstanceBasedParser<ProtoBase> {
        public DefaultParser(ProtoBase defaultInstance) {
            super(defaultInstance);
        }
    }

    /** GeneratedMessageLite.parseFrom(defaultInstance, ByteString, ExtensionRegistryLite). */
    protected static ProtoBase parseMessage(ProtoBase defaultInstance, ByteString input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, input, registry);
    }
}
