package app.core;

import androidx.compose.ui.relocation.BringIntoViewModifierNode;

/** Compose's BringIntoViewModifierNode under the name ViewportScroller implements. */
public interface ScrollParent extends BringIntoViewModifierNode {
}
