package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion under the name the lowered node code reads (NodeHolder.companion). */
public interface NodeHolder {
    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
