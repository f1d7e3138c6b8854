/*
 * Derives intrinsic sizes by running measure on a wrapped scope and an IntrinsicRequest that names
 * min or max and width or height, then reading the height or width of the result. Implementers
 * supply only measure. The four defaults differ in the request's mode and dimension and in how the
 * given size is packed into constraints.
 */
package app.core;

public interface IntrinsicMeasurePolicy extends Lifecycle {
    default int minIntrinsicHeight(LayoutHost layoutScope, IntrinsicMeasurable measurable, int i) {
        // Height queries pass the size as the first pack argument with 13; width queries pass it
        // as the second with 7.
        return measure(new LayoutScopeWrapper(layoutScope, layoutScope.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicMode.Min, IntrinsicDimension.Height, 2), ConstraintUtils.pack(i, 0, 13)).getHeight();
    }

    default int maxIntrinsicHeight(LayoutHost layoutScope, IntrinsicMeasurable measurable, int i) {
        return measure(new LayoutScopeWrapper(layoutScope, layoutScope.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicMode.Max, IntrinsicDimension.Height, 2), ConstraintUtils.pack(i, 0, 13)).getHeight();
    }

    default int minIntrinsicWidth(LayoutHost layoutScope, IntrinsicMeasurable measurable, int i) {
        return measure(new LayoutScopeWrapper(layoutScope, layoutScope.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicMode.Min, IntrinsicDimension.Width, 2), ConstraintUtils.pack(0, i, 7)).measuredWidth();
    }

    default int maxIntrinsicWidth(LayoutHost layoutScope, IntrinsicMeasurable measurable, int i) {
        return measure(new LayoutScopeWrapper(layoutScope, layoutScope.getLayoutDirection()), new IntrinsicRequest(measurable, IntrinsicMode.Max, IntrinsicDimension.Width, 2), ConstraintUtils.pack(0, i, 7)).measuredWidth();
    }

    /**
     * Every default method calls this with an IntrinsicRequest, so it runs for sizing queries as
     * well as normal layout.
     */
    LayoutInfo measure(Density layoutMeasureScope, IntrinsicMeasurable measurable, long j);
}
