/*
 * Each field copies one NodeSetters callback once, when this class initializes, and several names
 * share the same callback so callers can use whichever name they know.
 */
package app.core;

/** ComposeUiNode.Companion's constructor and setters, see NodeSetters. */
public final class UiNodeOps {
    public static final Callback constructor = NodeSetters.factory;
    public static final Callback factory = NodeSetters.factory;
    public static final Callback setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Callback setLocalMap = NodeSetters.setLocals;
    /**
     * setCompositeKeyHash, setCompoundKey and setKeyHash all hold the same key-hash callback.
     */
    public static final Callback setCompositeKeyHash = NodeSetters.setKeyHash;
    public static final Callback setCompoundKey = NodeSetters.setKeyHash;
    public static final Callback setKeyHash = NodeSetters.setKeyHash;
    public static final Callback setModifier = NodeSetters.setModifier;
}
