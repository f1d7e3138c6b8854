/*
 * Holds a single Class reference in an immutable field.
 */
package app.core;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class cls) {
        this.type = cls;
    }
}
