/*
 * The same five NodeSetters callbacks under lower-case names; each field refers to the object that
 * ComposeNodeFactory and ComposeNodeOps also hold.
 */
package app.core;

/** ComposeUiNode.Companion's constructor and setters, see NodeSetters. */
public final class ComposeUiNodeCompanion {
    public static final Callback constructor = NodeSetters.factory;
    public static final Callback setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Callback setLocals = NodeSetters.setLocals;
    public static final Callback setKeyHash = NodeSetters.setKeyHash;
    public static final Callback setModifier = NodeSetters.setModifier;
}
