package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion (t), which callers read before taking its constructor; see NodeSetters. */
public final class e70 {
    public static final ComposeUiNode.Companion t = ComposeUiNode.Companion;
}
