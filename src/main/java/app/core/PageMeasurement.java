/*
 * Measured-page record that implements LayoutInfo by forwarding width, height, alignment lines,
 * rulers and child placement to the wrapped placeable. It also carries the page's index, offset,
 * padding, spacing, counts and placement block. getPackedSize combines the placeable's width and
 * height into one long.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class PageMeasurement implements LayoutInfo {
    public final int index;
    public final Object items;
    public final Orientation offsetsProvider;
    public final int mainAxisSize;
    public final CoroutineScope scope;
    /**
     * Source of every LayoutInfo answer; the record does no measuring of its own.
     */
    public final LayoutInfo placeable;
    public final DensityConverter density;
    public final boolean isPinned;
    public final int laneOffset;
    public final LazyListMeasuredItem layout;
    public final int beforeContentPadding;
    public final float spacing;
    public final int afterContentPadding;
    public final boolean isLookahead;
    public final int visibleCount;
    public final Function1 placementBlock;
    public final int totalCount;
    public final float offset;

    @Override
    public final void placeChildren() {
        this.placeable.placeChildren();
    }

    @Override
    public final Function1 getRulers() {
        return this.placeable.getRulers();
    }

    @Override
    public final int getWidth() {
        return this.placeable.getWidth();
    }

    /**
     * Stores every argument as given; items keeps the passed List even though the field is typed
     * Object.
     */
    public PageMeasurement(LazyListMeasuredItem layout, int index, boolean isPinned, float offset, LayoutInfo placeable, float spacing, boolean isLookahead, CoroutineScope scope, DensityConverter density, int mainAxisSize, Function1 placementBlock, List items, int beforeContentPadding, int afterContentPadding, int laneOffset, Orientation offsetsProvider, int visibleCount, int totalCount) {
        this.layout = layout;
        this.index = index;
        this.isPinned = isPinned;
        this.offset = offset;
        this.placeable = placeable;
        this.spacing = spacing;
        this.isLookahead = isLookahead;
        this.scope = scope;
        this.density = density;
        this.mainAxisSize = mainAxisSize;
        this.placementBlock = placementBlock;
        this.items = items;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.laneOffset = laneOffset;
        this.offsetsProvider = offsetsProvider;
        this.visibleCount = visibleCount;
        this.totalCount = totalCount;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.placeable.getAlignmentLines();
    }

    @Override
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    public final long getPackedSize() {
        // Width goes in the high 32 bits and height in the low 32, and the mask stops a negative
        // height from overwriting the width bits; for example, width 1080 and height 600 give
        // (1080 << 32) | 600.
        return (long)this.placeable.getWidth() << 32 | (long)this.placeable.getHeight() & 0xFFFFFFFFL;
    }
}
