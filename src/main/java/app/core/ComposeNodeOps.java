/*
 * Gives the five NodeSetters callbacks both as public static fields and through getters that
 * return those fields unchanged.
 */
package app.core;

/** ComposeUiNode.Companion's constructor and setters, as fields and getters; see NodeSetters. */
public final class ComposeNodeOps {
    /**
     * Copied from NodeSetters when this class initializes, so each field holds the object
     * NodeSetters held at that moment.
     */
    public static final Callback nodeFactory = NodeSetters.factory;
    public static final Callback setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Callback setLocals = NodeSetters.setLocals;
    public static final Callback setKeyHash = NodeSetters.setKeyHash;
    public static final Callback setModifier = NodeSetters.setModifier;

    /**
     * Returns the field's reference, with no copy or check.
     */
    public static Callback getNodeFactory() {
        return nodeFactory;
    }

    public static Callback getSetMeasurePolicy() {
        return setMeasurePolicy;
    }

    public static Callback getSetLocals() {
        return setLocals;
    }

    public static Callback getSetKeyHash() {
        return setKeyHash;
    }

    public static Callback getSetModifier() {
        return setModifier;
    }
}
