package app.core;

/**
 * ComposeUiNode.Companion's constructor and setters (see NodeSetters). Fields: b constructor,
 * d modifier, e locals, f measure policy, g key hash. Getters: a() constructor, b() key hash,
 * c() measure policy, d() modifier, e() locals.
 */
public final class d70 {
    public static final Callback b = NodeSetters.factory;
    public static final Callback d = NodeSetters.setModifier;
    public static final Callback e = NodeSetters.setLocals;
    public static final Callback f = NodeSetters.setMeasurePolicy;
    public static final Callback g = NodeSetters.setKeyHash;

    public static Callback a() {
        return NodeSetters.factory;
    }

    public static Callback b() {
        return NodeSetters.setKeyHash;
    }

    public static Callback c() {
        return NodeSetters.setMeasurePolicy;
    }

    public static Callback d() {
        return NodeSetters.setModifier;
    }

    public static Callback e() {
        return NodeSetters.setLocals;
    }
}
