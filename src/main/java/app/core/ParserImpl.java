package app.core;

/**
 * protobuf-lite GeneratedMessageLite.DefaultInstanceBasedParser. R8 dropped the constructor
 * argument because ProtoEnvelope was its only message; the default instance is passed here.
 */
public final class ParserImpl extends ProtoBase.DefaultParser {

    public ParserImpl() {
        super(ProtoEnvelope.getDefaultInstance());
    }
}
