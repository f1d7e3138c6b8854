package app.core;

import java.util.List;

/**
 * Stacks the children and sizes the box to the largest child, but never below the minimum
 * constraints.
 */
public final class BoxMeasurePolicy implements LayoutPolicy {
    public final ContentAlignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(ContentAlignment alignment, boolean z) {
        this.alignment = alignment;
        this.propagateMinConstraints = z;
    }

    @Override
    public final LayoutInfo measure(MeasureContext scope, List list, long j) {
        EmptyLines noLines = EmptyLines.INSTANCE;
        // With no children the box takes the minimum width and height and places nothing.
        if (list.isEmpty()) {
            return scope.layout(ConstraintReader.minWidth(j), ConstraintReader.minHeight(j), noLines, NoOpBlocks.EMPTY_PLACEMENT);
        }
        // without propagation the minimum width and height are cleared
        final long constraints = this.propagateMinConstraints ? j : j & ~0x1fffffffcL;
        int size = list.size();
        BoxChildInfo childInfo = null;
        int valid = 1;

        // With one child no array is needed, and that child alone decides the size.
        if (size == 1) {
            MeasurableChild measurable = (MeasurableChild) list.get(0);
            Object parentData = measurable.getParentData();
            if (parentData instanceof BoxChildInfo) {
                childInfo = (BoxChildInfo) parentData;
            }
            MeasuredItem measured;
            int width;
            int max;
            // A child without BoxChildInfo counts as not matching the parent size.
            if (childInfo != null ? !childInfo.matchParentSize : true) {
                measured = measurable.measure(constraints);
                width = Math.max(ConstraintReader.minWidth(j), measured.width);
                max = Math.max(ConstraintReader.minHeight(j), measured.height);
            } else {
                width = ConstraintReader.minWidth(j);
                max = ConstraintReader.minHeight(j);
                int fixedWidth = ConstraintReader.minWidth(j);
                int fixedHeight = ConstraintReader.minHeight(j);
                // Either minimum being negative is rejected before the exact constraints are
                // built.
                if (((fixedHeight < 0 ? 0 : valid) & (fixedWidth >= 0 ? 1 : 0)) == 0) {
                    Errors.invalidArgument("width and height must be >= 0");
                }
                measured = measurable.measure(ConstraintMath.exact(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
            }
            return scope.layout(width, max, noLines, new SinglePlacer(measured, measurable, scope, width, max, this));
        }
        // With several children the size starts at the minimum constraints and grows to the widest
        // and the tallest child measured in the first pass.
        MeasuredItem[] arrMeasuredItems = new MeasuredItem[list.size()];
        Counter counter = new Counter(0);
        counter.value = ConstraintReader.minWidth(j);
        Counter counter2 = new Counter(0);
        counter2.value = ConstraintReader.minHeight(j);
        int size2 = list.size();
        boolean hasMatchParent = false;
        for (int i = 0; i < size2; i++) {
            MeasurableChild measurable2 = (MeasurableChild) list.get(i);
            Object parentData = measurable2.getParentData();
            BoxChildInfo boxChildInfo;
            if (parentData instanceof BoxChildInfo) {
                boxChildInfo = (BoxChildInfo) parentData;
            } else {
                boxChildInfo = null;
            }
            if (boxChildInfo != null ? !boxChildInfo.matchParentSize : true) {
                MeasuredItem measured2 = measurable2.measure(constraints);
                arrMeasuredItems[i] = measured2;
                counter.value = Math.max(counter.value, measured2.width);
                counter2.value = Math.max(counter2.value, measured2.height);
            } else {
                // matchParentSize children leave their array slot null until the box size is
                // known.
                hasMatchParent = true;
            }
        }
        // This pass must follow the first, because matching children take the final box size. An
        // unbounded (Integer.MAX_VALUE) side gets 0 as its minimum; a 200 by 100 box measures them
        // exactly at 200 by 100.
        if (hasMatchParent) {
            int maxWidth = counter.value;
            int i2 = maxWidth != Integer.MAX_VALUE ? maxWidth : 0;
            int maxHeight = counter2.value;
            long jCreate = ConstraintMath.bounded(i2, maxWidth, maxHeight != Integer.MAX_VALUE ? maxHeight : 0, maxHeight);
            int size3 = list.size();
            for (int i4 = 0; i4 < size3; i4++) {
                MeasurableChild measurable3 = (MeasurableChild) list.get(i4);
                Object parentData = measurable3.getParentData();
                BoxChildInfo boxChildInfo2;
                if (parentData instanceof BoxChildInfo) {
                    boxChildInfo2 = (BoxChildInfo) parentData;
                } else {
                    boxChildInfo2 = null;
                }
                if (boxChildInfo2 != null ? boxChildInfo2.matchParentSize : false) {
                    arrMeasuredItems[i4] = measurable3.measure(jCreate);
                }
            }
        }
        // The placer reads the same counters, so it sees the final box size.
        return scope.layout(counter.value, counter2.value, noLines, new BoxPlacer(arrMeasuredItems, list, scope, counter, counter2, this, 0));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) other;
        // Two policies with the same alignment and flag compare equal, so an unchanged policy
        // matches its earlier one.
        return Equality.areEqual(this.alignment, boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        return (this.alignment.hashCode() * 31) + Boolean.hashCode(this.propagateMinConstraints);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }
}
