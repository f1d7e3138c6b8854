package app.core;

import kotlin.jvm.functions.Function0;

/** A layout node constructor (ComposeUiNode.Companion.getConstructor()), see Callback. */
public interface NodeFactory extends Function0<Object> {
    /** ComposeUiNode.Companion, read by callers before they take the constructor. */
    androidx.compose.ui.node.ComposeUiNode.Companion COMPANION = androidx.compose.ui.node.ComposeUiNode.Companion;
}
