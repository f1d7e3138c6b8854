/*
 * Function that, given a semantics receiver, publishes a ProgressBarRangeInfo built from a stored
 * progress value, range and step count. The info is set under the ProgressBarRangeInfo key, and
 * the function returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StyleLambda extends qm1 implements Function1 {
    public final float progress;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final int steps;

    /**
     * The arguments arrive as progress, steps, range, an order different from the field
     * declarations, so call sites must match it.
     */
    public StyleLambda(final float progress, final int steps, final kotlin.ranges.ClosedFloatingPointRange range) {
        super(1);
        this.progress = progress;
        this.range = range;
        this.steps = steps;
    }

    @Override
    public final Object invoke(final Object o) {
        final androidx.compose.ui.semantics.SemanticsPropertyReceiver nodeInfo = (androidx.compose.ui.semantics.SemanticsPropertyReceiver)o;
        final kotlin.ranges.ClosedFloatingPointRange range = this.range;
        // progress is clamped into range first: 1.4 in 0..1 becomes 1.0 and -0.2 becomes 0.0, so
        // the reported value never lies outside the range.
        final androidx.compose.ui.semantics.ProgressBarRangeInfo rangeInfo = new androidx.compose.ui.semantics.ProgressBarRangeInfo(((Number)kotlin.ranges.RangesKt.coerceIn((Comparable) this.progress, range)).floatValue(), range, this.steps);
        final androidx.compose.ui.semantics.SemanticsPropertyKey key = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
        nodeInfo.set(key, rangeInfo);
        return Unit.INSTANCE;
    }
}
