/*
 * Combines several message type factories, handing each class to the first factory in array order
 * that supports it.
 */
package app.core;

public final class CompositeMessageFactory implements MessageTypeFactory {
    public MessageTypeFactory[] factories;

    @Override
    public final MessageTypeInfo createFor(Class cls) {
        // Order matters because the first supporting factory wins. If none supports the class, an
        // UnsupportedOperationException naming it is thrown.
        for (MessageTypeFactory factory : this.factories) {
            if (factory.supports(cls)) {
                return factory.createFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override
    public final boolean supports(Class cls) {
        for (MessageTypeFactory factory : this.factories) {
            if (factory.supports(cls)) {
                return true;
            }
        }
        return false;
    }
}
