/*
 * Value pair of a LayoutInfo and a placeable, compared field by field. needsRemeasure reports
 * whether the placeable's coordinates are still attached.
 */
package app.core;
import androidx.compose.ui.node.LookaheadCapablePlaceable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceableResult implements ObserverScope {
    public final LayoutInfo result;
    public final LookaheadCapablePlaceable placeable;

    public PlaceableResult(LayoutInfo result, LookaheadCapablePlaceable placeable) {
        this.result = result;
        this.placeable = placeable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaceableResult)) return false;
        PlaceableResult that = (PlaceableResult) o;
        if (!Intrinsics.areEqual(result, that.result)) return false;
        if (!Intrinsics.areEqual(placeable, that.placeable)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls both fields' hashCode directly, so both fields must be non-null here even
        // though equals accepts nulls; the result is 31 times the result hash plus the placeable
        // hash.
        int hash = result.hashCode() * 31;
        return hash + this.placeable.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaceableResult(result=" + this.result + ", placeable=" + this.placeable + ")";
    }

    @Override
    public final boolean needsRemeasure() {
        return this.placeable.getCoordinates().isAttached();
    }
}
