/*
 * Pairs a Class with the Binding stored for it; both fields are fixed at construction.
 */
package app.core;

public final class TypeBinding {
    public final Binding binding;
    public final Class type;

    public TypeBinding(Class cls, Binding binding) {
        this.binding = binding;
        this.type = cls;
    }
}
