/*
 * Wraps one boolean as a Value. It offers shared TRUE and FALSE instances, and toString gives
 * "true" or "false".
 */
package app.core;

public final class BoolValue extends Value {
    public static final BoolValue TRUE = new BoolValue(true);
    public static final BoolValue FALSE = new BoolValue(false);
    public final boolean value;

    public BoolValue(boolean z) {
        this.value = z;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
