/*
 * Wraps ComposeUiNode.Companion's node constructor and its four setters each in one Callback,
 * created once when the class initializes, and publishes each under several alias fields that all
 * hold that same instance.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode.Companion's constructor and setters, each under the names callers use. The other
 * holders (UiNodeOps, NodeOps, d70, ...) hand out these same objects.
 */
public final class NodeSetters {
    /** ComposeUiNode.Companion.getConstructor(). */
    public static final Callback factory = new Callback(ComposeUiNode.Companion.getConstructor());
    /**
     * Each alias must stay below the field it copies, since Java static fields initialize in
     * declaration order and a forward reference here would not compile.
     */
    public static final Callback CONSTRUCTOR = factory;
    public static final Callback Constructor = factory;
    public static final Callback nodeFactory = factory;

    /** ComposeUiNode.Companion.getSetMeasurePolicy(). */
    public static final Callback setMeasurePolicy = new Callback(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Callback setPolicy = setMeasurePolicy;
    public static final Callback SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Callback SetMeasurePolicy = setMeasurePolicy;

    /** ComposeUiNode.Companion.getSetResolvedCompositionLocals(). */
    public static final Callback setLocals = new Callback(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final Callback setLocalMap = setLocals;
    public static final Callback SET_LOCAL_MAP = setLocals;
    public static final Callback SetLocalMap = setLocals;
    /**
     * SET_DENSITY is one more alias of the composition-locals setter; no density setter is wrapped
     * here.
     */
    public static final Callback SET_DENSITY = setLocals;

    /** ComposeUiNode.Companion.getSetCompositeKeyHash(). */
    public static final Callback setKeyHash = new Callback(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Callback setCompositeKeyHash = setKeyHash;
    public static final Callback setCompoundHash = setKeyHash;
    public static final Callback SET_KEY_HASH = setKeyHash;
    public static final Callback SetCompositeKeyHash = setKeyHash;
    /**
     * SET_BLOCK likewise aliases the composite key hash setter.
     */
    public static final Callback SET_BLOCK = setKeyHash;

    /** ComposeUiNode.Companion.getSetModifier(). */
    public static final Callback setModifier = new Callback(ComposeUiNode.Companion.getSetModifier());
    public static final Callback SET_MODIFIER = setModifier;
    public static final Callback SetModifier = setModifier;
}
