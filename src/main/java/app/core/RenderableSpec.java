package app.core;

import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

/**
 * Marker type that adds no members to BaseNode (protobuf-lite's MessageLiteOrBuilder, as a generated
 * OrBuilder interface of a message with no fields).
 */
public interface RenderableSpec extends MessageLiteOrBuilder {}
