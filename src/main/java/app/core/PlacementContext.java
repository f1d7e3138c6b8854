/*
 * Subclasses give the direction and parent width through two abstract methods, and the
 * PlacementScope getters forward to them, so placement reads whatever the subclass returns.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Compose's Placeable.PlacementScope; direction() and parentWidth() are its parentLayoutDirection and
 * parentWidth.
 */
public abstract class PlacementContext extends Placeable.PlacementScope {
    public abstract LayoutDirection direction();

    public abstract int parentWidth();

    @Override
    protected LayoutDirection getParentLayoutDirection() {
        return direction();
    }

    @Override
    protected int getParentWidth() {
        return parentWidth();
    }
}
