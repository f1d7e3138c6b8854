package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, which callers read before taking its constructor; see NodeSetters. */
public final class ComposeNodeHost {
    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;
}
