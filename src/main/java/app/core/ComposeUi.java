package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion, which callers read before taking its constructor; see NodeSetters. */
public final class ComposeUi {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
