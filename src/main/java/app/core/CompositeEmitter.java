package app.core;

/** kotlinx.serialization CompositeEncoder, under the name BytecodeEmitter.emitLabel returns. */
public interface CompositeEmitter extends kotlinx.serialization.encoding.CompositeEncoder {
}
