/*
 * Abstract FlagBase subtype that only forwards its boolean argument to the parent constructor.
 */
package app.core;

public abstract class BooleanBase extends FlagBase {
    public BooleanBase(final boolean b) {
        super(b);
    }
}
