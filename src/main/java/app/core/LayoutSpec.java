/*
 * Carries a measured layout result: a fixed width and height, a values map and a callback that
 * places content. notifyLayout fetches the placement scope from the stored layout host and passes
 * it to onBind, so placement happens only when notifyLayout is called. getCallback always returns
 * null.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LayoutSpec implements LayoutInfo {
    public final int width;
    public final int height;
    public final Map values;
    public final Function1 onBind;
    /**
     * Source of the placement scope that each notifyLayout call hands to onBind.
     */
    public final LookaheadCapablePlaceable layoutState;

    public LayoutSpec(int i, int i2, Map map, Function1 function1, LookaheadCapablePlaceable layoutHost) {
        this.width = i;
        this.height = i2;
        this.values = map;
        this.onBind = function1;
        this.layoutState = layoutHost;
    }

    @Override
    public final Map getValues() {
        return this.values;
    }

    @Override
    public final void notifyLayout() {
        Placeable.PlacementScope scope = this.layoutState.getPlacementScope();
        this.onBind.invoke(scope);
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Function1 getCallback() {
        return null;
    }
}
