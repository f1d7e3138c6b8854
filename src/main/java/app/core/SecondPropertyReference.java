/*
 * A reflective property reference to PairHolder.second, shared through INSTANCE. Both get and set
 * cast the receiver to PairHolder, and set also casts the value to Integer, so any other type
 * throws ClassCastException.
 */
package app.core;

public final class SecondPropertyReference extends SyntheticPropertyReference {
    public static final SecondPropertyReference INSTANCE = new SecondPropertyReference(PairHolder.class, "second", "getSecond()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((PairHolder) receiver).getSecond();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((PairHolder) receiver).setSecond((Integer) value);
    }

    public SecondPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
