/*
 * Abstract subclass that passes all five constructor arguments unchanged to
 * CallableReferenceBase2.
 */
package app.core;

public abstract class CallableReferenceBase extends CallableReferenceBase2 {
    public CallableReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
