package app.core;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodes {
    /** ComposeUiNode.Companion, which callers read before taking its constructor; see NodeSetters. */
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
