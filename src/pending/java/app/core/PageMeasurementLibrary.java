package app.core;

import java.util.Collection;
import java.util.List;

/**
 * PageMeasurement.copyWithShift, moved unchanged: nothing calls it, and it reads the fields of foundation's
 * LazyListMeasuredItem / LazyLayoutItemAnimator copies (placed, packedPosition, animator) that the first commit
 * lacks and the real library keeps internal.
 */
final class PageMeasurementLibrary {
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
}
