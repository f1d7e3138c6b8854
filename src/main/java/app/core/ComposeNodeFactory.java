/*
 * Five static aliases of NodeSetters' callbacks under ComposeUiNode.Companion's member names; each
 * field holds the very object NodeSetters holds.
 */
package app.core;

/** ComposeUiNode.Companion's constructor and setters, see NodeSetters. */
public final class ComposeNodeFactory {
    public static final Callback Constructor = NodeSetters.factory;
    public static final Callback SetMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Callback SetCompositionLocalMap = NodeSetters.setLocals;
    public static final Callback SetCompositeKeyHash = NodeSetters.setKeyHash;
    public static final Callback SetModifier = NodeSetters.setModifier;
}
