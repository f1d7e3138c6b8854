/*
 * Protobuf-lite builder built around a given default message instance, in which the kind tag does
 * not change behaviour. getDefaultInstanceForType returns the instance passed to the constructor
 * for every kind. clone delegates to the superclass copy for every kind, so all kinds act alike.
 */
package app.core;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class CopyableNode extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final int kind;
    /** The same default instance the real Builder keeps privately. */
    private final GeneratedMessageLite node;

    /**
     * The same instance feeds the superclass constructor and the field, so the builder's base and
     * the returned default always agree.
     */
    public CopyableNode(GeneratedMessageLite node, int i) {
        super(node);
        this.node = node;
        this.kind = i;
    }

    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        switch (this.kind) {
            case 0:
                return this.node;
            case 1:
                return this.node;
            case 2:
                return this.node;
            case 3:
                return this.node;
            case 4:
                return this.node;
            default:
                return this.node;
        }
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        switch (this.kind) {
            case 0:
                return copyNode();
            case 1:
                return copyNode();
            case 2:
                return copyNode();
            case 3:
                return copyNode();
            case 4:
                return copyNode();
            default:
                return copyNode();
        }
    }

    private GeneratedMessageLite.Builder copyNode() {
        return super.clone();
    }
}
