package app.core;

import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ProtoEnvelope extends ProtoBase {
    private static final ProtoEnvelope DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        ProtoEnvelope protoEnvelope = new ProtoEnvelope();
        DEFAULT_INSTANCE = protoEnvelope;
        ProtoBase.registerDefaultInstance(ProtoEnvelope.class, protoEnvelope);
    }

    public static ProtoEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoEnvelope parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (ProtoEnvelope) ProtoBase.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public final Object invokeMethod(int i) {
        switch (MiscUtils.decrement(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parserMl = PARSER;
                if (parserMl == null) {
                    synchronized (ProtoEnvelope.class) {
                        parserMl = PARSER;
                        if (parserMl == null) {
                            parserMl = new ParserImpl();
                            PARSER = parserMl;
                        }
                    }
                }
                return parserMl;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
