package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, which callers read before taking its constructor; see NodeSetters. */
public final class ComposeNodes {
    public static final ComposeUiNode.Companion CONSTRUCTOR = ComposeUiNode.Companion;
}
