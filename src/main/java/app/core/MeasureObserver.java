package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

/**
 * Compose's DrawModifierNode under the name node copies implement; bindLayout is its draw(ContentDrawScope).
 */
public interface MeasureObserver extends DrawModifierNode {
    void bindLayout(ContentDrawScope scope);

    @Override
    default void draw(ContentDrawScope scope) {
        bindLayout(scope);
    }
}
