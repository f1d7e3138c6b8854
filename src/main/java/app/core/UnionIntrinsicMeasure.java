/*
 * Combines two intrinsic measures into one whose min and max width and height queries each return
 * the larger of the two answers, e.g. min widths 40 and 60 give 60. Width queries pass density and
 * layout direction to both measures; height queries pass only density.
 */
package app.core;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class UnionIntrinsicMeasure implements IntrinsicMeasure {
    public final IntrinsicMeasure first;
    public final IntrinsicMeasure second;

    public UnionIntrinsicMeasure(IntrinsicMeasure first, IntrinsicMeasure second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int minIntrinsicWidth(DensityConverter density, LayoutDirection direction) {
        return Math.max(first.minIntrinsicWidth(density, direction), second.minIntrinsicWidth(density, direction));
    }

    @Override
    public final int minIntrinsicHeight(DensityConverter density) {
        return Math.max(first.minIntrinsicHeight(density), second.minIntrinsicHeight(density));
    }

    @Override
    public final int maxIntrinsicWidth(DensityConverter density, LayoutDirection direction) {
        return Math.max(first.maxIntrinsicWidth(density, direction), second.maxIntrinsicWidth(density, direction));
    }

    @Override
    public final int maxIntrinsicHeight(DensityConverter density) {
        return Math.max(first.maxIntrinsicHeight(density), second.maxIntrinsicHeight(density));
    }

    /**
     * Equality is order sensitive: the union of a and b is not equal to the union of b and a.
     * hashCode, 31 times second's hash plus first's, agrees with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UnionIntrinsicMeasure)) return false;
        UnionIntrinsicMeasure unionIntrinsicMeasure = (UnionIntrinsicMeasure) obj;
        return Intrinsics.areEqual(unionIntrinsicMeasure.first, this.first) && Intrinsics.areEqual(unionIntrinsicMeasure.second, this.second);
    }

    @Override
    public final int hashCode() {
        return (second.hashCode() * 31) + first.hashCode();
    }

    @Override
    public final String toString() {
        return "(" + first + " ∪ " + second + ")";
    }
}
