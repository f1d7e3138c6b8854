package app.core;

/** ComposeUiNode.Companion's constructor (b) and setters: d modifier, e locals, f measure policy, g key hash; see NodeSetters. */
public final class ComposeNode {
    public static final Callback b = NodeSetters.factory;
    public static final Callback d = NodeSetters.setModifier;
    public static final Callback e = NodeSetters.setLocals;
    public static final Callback f = NodeSetters.setMeasurePolicy;
    public static final Callback g = NodeSetters.setKeyHash;
}
