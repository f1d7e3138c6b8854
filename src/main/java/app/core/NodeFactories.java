/*
 * Short static aliases for the node constructor and four setters; each field is the same object
 * NodeSetters holds, so identity comparisons match.
 */
package app.core;

/** ComposeUiNode.Companion's constructor and setters, see NodeSetters. */
public final class NodeFactories {
    public static final Callback CONSTRUCTOR = NodeSetters.factory;
    public static final Callback SET_POLICY = NodeSetters.setMeasurePolicy;
    public static final Callback SET_LOCALS = NodeSetters.setLocals;
    public static final Callback SET_KEY_HASH = NodeSetters.setKeyHash;
    public static final Callback SET_MODIFIER = NodeSetters.setModifier;
}
