package app.core;

import androidx.compose.ui.node.DelegatableNode;

/** Compose's DelegatableNode; onConfigurationChanged is its onDensityChange. */
public interface NodeLifecycle extends DelegatableNode {
    default void onConfigurationChanged() {
        onDensityChange();
    }
}
