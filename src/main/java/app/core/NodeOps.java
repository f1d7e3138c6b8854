/*
 * Exposes the node constructor and the four node setters under several alias names each; every
 * field copies a reference from NodeSetters, so aliases of one role are the same object and no new
 * Callback is created here.
 */
package app.core;

/** ComposeUiNode.Companion's constructor and setters, see NodeSetters. */
public final class NodeOps {
    public static final Callback CONSTRUCTOR = NodeSetters.factory;
    public static final Callback constructor = NodeSetters.factory;
    public static final Callback factory = NodeSetters.factory;
    public static final Callback setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Callback SET_POLICY = NodeSetters.setMeasurePolicy;
    public static final Callback setLocals = NodeSetters.setLocals;
    public static final Callback SET_LOCALS = NodeSetters.setLocals;
    public static final Callback setKeyHash = NodeSetters.setKeyHash;
    public static final Callback SET_KEY = NodeSetters.setKeyHash;
    public static final Callback setModifier = NodeSetters.setModifier;
    public static final Callback SET_MODIFIER = NodeSetters.setModifier;
}
