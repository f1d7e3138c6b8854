/*
 * Abstract CodedValue subtype that only forwards its int argument to the parent constructor.
 */
package app.core;

public abstract class BaseValue extends CodedValue {
    public BaseValue(final int n) {
        super(n);
    }
}
