/*
 * Reports figures from a LazyLayout's current state through MeasureInfo: the start index, the last
 * item's index, whether any items exist, how many lines fit in the viewport, and the measurer
 * scope's index.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class FlexLineAdapter implements MeasureInfo {
    public final LazyLayout owner;

    public FlexLineAdapter(LazyLayout lazyLayout) {
        this.owner = lazyLayout;
    }

    @Override // app.core.MeasureInfo
    public final int getStart() {
        return this.owner.state().index;
    }

    @Override // app.core.MeasureInfo
    public final int getEnd() {
        // End is the index of the last visible item.
        List items = (List) this.owner.state().items;
        // An empty list makes get(-1) throw, so callers must check isEnabled first.
        return ((LazyItemPlaceable) items.get(items.size() - 1)).index;
    }

    @Override // app.core.MeasureInfo
    public final boolean isEnabled() {
        return !((Collection) this.owner.state().items).isEmpty();
    }

    @Override // app.core.MeasureInfo
    public final int getCount() {
        LazyLayout lazyLayout = this.owner;
        if (((List) lazyLayout.state().items).isEmpty()) {
            return 0;
        }
        PageMeasurement viewportState = lazyLayout.state();
        Orientation vertical = Orientation.Vertical;
        // The viewport extent is the main-axis length: the low 32 bits of viewportSize for
        // vertical orientation, otherwise the high 32 bits.
        int viewportExtent = (int) (viewportState.orientation == vertical ? viewportState.viewportSize() & 4294967295L : viewportState.viewportSize() >> 32);
        PageMeasurement pageMeasurementState = lazyLayout.state();
        boolean z = pageMeasurementState.orientation == vertical;
        List items = (List) pageMeasurementState.items;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Consecutive items sharing a lane form one line, whose extent is its largest main-axis
        // size; items with lane -1 are skipped.
        while (i < items.size()) {
            int iLaneOf = QuizComposeUtils.laneOf(z, pageMeasurementState, i);
            if (iLaneOf == -1) {
                i++;
            } else {
                int i4 = 0;
                while (i < items.size() && QuizComposeUtils.laneOf(z, pageMeasurementState, i) == iLaneOf) {
                    LazyItemPlaceable item = (LazyItemPlaceable) items.get(i);
                    i4 = Math.max(i4, z ? (int) (item.size & 4294967295L) : (int) (item.size >> 32));
                    i++;
                }
                i2 += i4;
                i3++;
            }
        }
        // Example: lines of 180 and 220 average 200, and spacing 50 makes 250, so a 1000 viewport
        // yields 4; a result below 1 or a zero line extent gives 1.
        int lineExtent = (i2 / i3) + pageMeasurementState.mainAxisSpacing;
        if (lineExtent != 0) {
            int i5 = viewportExtent / lineExtent;
            if (i5 >= 1) {
                return i5;
            }
        }
        return 1;
    }

    @Override // app.core.MeasureInfo
    public final int getIndex() {
        return this.owner.measurer.scope.getIndex();
    }
}
