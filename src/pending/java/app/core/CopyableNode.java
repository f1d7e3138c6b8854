package app.core;

/**
 * Every kind behaves the same way: getNode returns the wrapped node and clone returns copyNode().
 * kind only tells instances apart.
 */
public final class CopyableNode extends NodeWrapper implements NodeHolder {
    public final int kind;

    public CopyableNode(Node node, int i) {
        super(node);
        this.kind = i;
    }

    @Override
    public final Node getNode() {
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
    public final Object clone() {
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
}
