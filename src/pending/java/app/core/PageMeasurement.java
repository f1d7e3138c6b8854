package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Page layout result. Size, alignment lines, rulers and placement all delegate to placeable.
 */
public final class PageMeasurement implements LayoutInfo {
    public final int index;
    public final Object items;
    public final Orientation offsetsProvider;
    public final int mainAxisSize;
    public final CoroutineScope scope;
    public final LayoutInfo placeable;
    public final DensityConverter density;
    public final boolean isPinned;
    public final int laneOffset;
    public final ItemProvider layout;
    public final int beforeContentPadding;
    public final float spacing;
    public final int afterContentPadding;
    public final boolean isLookahead;
    public final int visibleCount;
    public final Lambda placementBlock;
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

    public PageMeasurement(ItemProvider layout, int index, boolean isPinned, float offset, LayoutInfo placeable, float spacing, boolean isLookahead, CoroutineScope scope, DensityConverter density, int mainAxisSize, Function1 placementBlock, List items, int beforeContentPadding, int afterContentPadding, int laneOffset, Orientation offsetsProvider, int visibleCount, int totalCount) {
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
        this.placementBlock = (Lambda)placementBlock;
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

    /**
     * Returns a copy moved by shift along the main axis without remeasuring, or null when that is
     * not possible. The null cases are: a lookahead pass, no items, no layout, an out-of-range
     * index, an already placed edge item, or a shift too large for the padding.
     */
    public final PageMeasurement copyWithShift(int shift, boolean withoutAnimation) {
        if (!this.isLookahead) {
            Object list = this.items;
            if (!((List)list).isEmpty()) {
                ItemProvider layout = this.layout;
                if (layout != null) {
                    int m = layout.itemCount;
                    // The first index moves opposite to shift, so index 5 with shift 2 becomes 3.
                    // It must stay within [0, itemCount).
                    int i = this.index - shift;
                    if (i >= 0 && i < m) {
                        LazyItemPlaceable first = (LazyItemPlaceable)CollectionJoins.first((List)list);
                        LazyItemPlaceable last = (LazyItemPlaceable)CollectionJoins.last((List)list);
                        if (!first.placed && !last.placed) {
                            int afterContentPadding = this.afterContentPadding;
                            int beforeContentPadding = this.beforeContentPadding;
                            Orientation offsets = this.offsetsProvider;
                            // For a negative shift, each edge item's offset plus endOffset minus
                            // its padding must strictly exceed -shift. For a positive shift,
                            // padding minus offset must exceed shift. For example, padding 50 and
                            // offset 30 allow any shift below 20.
                            boolean canMove = shift < 0 ? Math.min(KtUtils.mainAxisOffset(first, offsets) + first.endOffset - beforeContentPadding, KtUtils.mainAxisOffset(last, offsets) + last.endOffset - afterContentPadding) > -shift : Math.min(beforeContentPadding - KtUtils.mainAxisOffset(first, offsets), afterContentPadding - KtUtils.mainAxisOffset(last, offsets)) > shift;
                            if (canMove) {
                                int j = ((Collection)list).size();
                                for (int k = 0; k < j; ++k) {
                                    PlacementAnimation placement;
                                    LazyItemPlaceable placeable = (LazyItemPlaceable)((List)list).get(k);
                                    placeable.getClass();
                                    if (!placeable.placed) {
                                        // Only the lower 32 bits (main-axis position) are shifted.
                                        long packedPosition = placeable.packedPosition;
                                        // The addition wraps within int and the high half is kept.
                                        // For example, high 7 and low 100 with shift 10 become
                                        // high 7 and low 110.
                                        placeable.packedPosition = (long)(int)(packedPosition >> 32) << 32 | (long)((int)(packedPosition & 0xFFFFFFFFL) + shift) & 0xFFFFFFFFL;
                                        // Running placement animations get the same shift, so they
                                        // do not jump relative to their items. Slots with no
                                        // animation are skipped.
                                        if (withoutAnimation) {
                                            int n = placeable.placeables.size();
                                            for (int l = 0; l < n; ++l) {
                                                placement = placeable.animator.getAnimation(l, placeable.key);
                                                if (placement == null) continue;
                                                long p2 = placement.packedOffset;
                                                placement.packedOffset = (long)(int)(p2 >> 32) << 32 | (long)((int)(p2 & 0xFFFFFFFFL) + shift) & 0xFFFFFFFFL;
                                            }
                                        }
                                    }
                                }
                                // A positive shift always pins, and a pinned result stays pinned.
                                boolean isPinned2 = this.isPinned || shift > 0;
                                // The copy records shift as its offset and reuses placeable and
                                // the item list.
                                return new PageMeasurement(this.layout, i, isPinned2, (float)shift, this.placeable, this.spacing, this.isLookahead, this.scope, this.density, this.mainAxisSize, (Function1)this.placementBlock, (List)list, this.beforeContentPadding, this.afterContentPadding, this.laneOffset, offsets, this.visibleCount, this.totalCount);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public final long getPackedSize() {
        // Width goes in the high 32 bits and height in the low 32 bits, so 100×200 gives (100L <<
        // 32) | 200. The mask stops a negative height from overwriting the width bits.
        return (long)this.placeable.getWidth() << 32 | (long)this.placeable.getHeight() & 0xFFFFFFFFL;
    }
}
