/*
 * Builder over a LiteMessage prototype; it reports that prototype as its descriptor and clones
 * through cloneBuilder.
 */
package app.core;

public final class DescriptorCloneable extends LiteBuilder implements MessageAccessor {
    @Override
    public final LiteMessage getDescriptor() {
        return this.prototype;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public DescriptorCloneable(LiteMessage message) {
        super(message);
    }
}
