package app.core;

/** ComposeUiNode.Companion's constructor (setter) and setters: measure policy (measure), locals (layout), key hash (updater), modifier (density); see NodeSetters. */
public final class SetHelpers {
    public static final Callback setter = NodeSetters.factory;
    public static final Callback measure = NodeSetters.setMeasurePolicy;
    public static final Callback layout = NodeSetters.setLocals;
    public static final Callback updater = NodeSetters.setKeyHash;
    public static final Callback density = NodeSetters.setModifier;

    /** The stdlib's setOf(vararg elements): a LinkedHashSet in array order. */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
