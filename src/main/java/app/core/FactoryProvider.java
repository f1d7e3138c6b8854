package app.core;

import androidx.compose.ui.node.TraversableNode;

/**
 * Compose's TraversableNode under the name node copies implement; getFactory is its traverseKey.
 */
public interface FactoryProvider extends TraversableNode {
    Object getFactory();

    @Override
    default Object getTraverseKey() {
        return getFactory();
    }
}
